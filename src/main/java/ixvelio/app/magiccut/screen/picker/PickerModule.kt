package ixvelio.app.magiccut.screen.picker

import data.AlbumSource
import data.ImageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * One repository and one album source for the whole app, handed to the view model by type.
 */
val pickerModule = module {
    single { ImageRepository(androidContext()) }
    single { AlbumSource(androidContext()) }
    viewModel { ImagePickerViewModel(get(), get()) }
}
