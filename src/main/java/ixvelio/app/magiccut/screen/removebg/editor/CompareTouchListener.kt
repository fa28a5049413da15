package ixvelio.app.magiccut.screen.removebg.editor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch listener of the refine screen; kind 2: the original shows while the compare view is held. */
class CompareTouchListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val actions = fragment.binding.actions
        when (event.actionMasked) {
            // Action 1 runs on press and action 0 on release or cancel. Returning true keeps the
            // rest of the gesture coming to this view.
            MotionEvent.ACTION_DOWN -> actions[1].run()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> actions[0].run()
        }
        return true
    }
}
