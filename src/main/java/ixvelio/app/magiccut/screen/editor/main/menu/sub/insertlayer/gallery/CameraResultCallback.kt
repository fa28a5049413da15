package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider

/** A photo taken with the camera, in the file the fragment made for it, is handed on like a picked image. */
class CameraResultCallback(private val fragment: GalleryFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val file = fragment.getViewModel().file
        // A cancelled capture, or no file made for it, posts nothing.
        if (result.resultCode == Activity.RESULT_OK && file != null) {
            val context = fragment.requireContext()
            // The authority must match a FileProvider declared as the package name plus
            // ".provider".
            fragment.postSelectedImage(FileProvider.getUriForFile(context, "${context.packageName}.provider", file))
        }
    }
}
