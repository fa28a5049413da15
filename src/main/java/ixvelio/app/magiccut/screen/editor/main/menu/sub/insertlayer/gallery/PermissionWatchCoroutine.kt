package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.view.View
import android.widget.LinearLayout
import ixvelio.app.magiccut.screen.picker.PermissionHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits, checking twice a second, until photo access is granted by whatever way, then hides the
 * permission panel and loads the albums.
 */
class PermissionWatchCoroutine(private val fragment: GalleryFragment, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Access is polled because it can be granted outside the app with no callback. delay
        // suspends, so cancelling the job ends the wait.
        while (!(fragment.permissionChecker.value as PermissionHelper).hasPermissions()) {
            delay(500)
        }
        (fragment.binding.c as LinearLayout).visibility = View.GONE
        // Albums load only once access is granted.
        fragment.getViewModel().loadAlbums()
    }
}
