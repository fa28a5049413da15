package homebase

import coil.load
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * Shows the screen's cut-out, and each new one.
 */
class RemovalRequest(private val activity: HomeTemplateActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.getViewModel() as HomeTemplateViewModel).stateFlow.filterNotNull().collect {
            activity.binding.cutoutImage.load(java.io.File(it.imagePath))
        }
    }
}
