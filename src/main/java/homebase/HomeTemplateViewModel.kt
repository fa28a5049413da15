package homebase

import app.background.BaseViewModel
import config.NetworkState
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * The cut-out the screen was opened with, and the template categories to put it in.
 */
class HomeTemplateViewModel : BaseViewModel() {
    @JvmField
    val stateFlow = MutableStateFlow<RemovingImageData?>(null)

    @JvmField
    val templateEvents: Flow<List<HomeTemplateCategory>> = flow { emit(NetworkState.getHomeServices()) }
}
