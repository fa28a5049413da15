package app.insertlayer

import api.ApiClient
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The insert sheet's Koin definitions: the graphics API client and the graphics tab's view model. */
val insertModule = module {
    // One client for the whole app; the server setting is read once, when the client is first
    // created.
    single { ApiClient(ApiClient.baseUrl()) }
    viewModel { GraphicViewModel(get()) }
}
