package callback

import androidx.fragment.app.Fragment
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import state.ErrorState

/** Retry chosen in an error message (kind 6: the crop screen loads its image and mask again). */
class ErrorCallback(private val kind: Int, private val fragment: Fragment, private val error: ErrorState) : () -> Unit {
    override fun invoke() {
        // Throws when the fragment has no arguments or lacks bitmapPath or maskPath, and the cast
        // needs a CropImageFragment.
        val arguments = fragment.requireArguments()
        (fragment as CropImageFragment).viewModel.load(arguments.getString("bitmapPath")!!, arguments.getString("maskPath")!!)
    }
}
