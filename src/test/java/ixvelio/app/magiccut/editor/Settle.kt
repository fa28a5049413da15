package ixvelio.app.magiccut.editor

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done holds or five seconds pass, then once more. */
internal fun settle(done: () -> Boolean = { false }) {
    val deadline = System.currentTimeMillis() + 5_000
    // With the default check this always runs the full five seconds.
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    } while (!done() && System.currentTimeMillis() < deadline)
    shadowOf(Looper.getMainLooper()).idle()
}
