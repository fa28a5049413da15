package core

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BindingFactory
import databinding.DialogSaveFinishBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.SaveImageResult

object ImageSaveHelper {
    /**
     * Copies a saved design into the device's pictures (Pictures/MagicCut) through MediaStore, then
     * shows the saved popup for it.
     */
    @JvmStatic
    fun saveToGallery(activity: AppCompatActivity, result: SaveImageResult?) {
        // A null result saves nothing and shows no popup.
        result ?: return
        val resolver = activity.contentResolver
        val values = ContentValues().apply {
            // The millisecond timestamp keeps names distinct from one save to the next.
            put(MediaStore.Images.Media.DISPLAY_NAME, "MagicCut_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // MediaStore honours RELATIVE_PATH from Android 10 (API 29) on.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MagicCut")
        }
        // When the insert is refused, nothing is copied and no popup shows.
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // If either stream fails to open, the copy is skipped, but the popup still shows.
        resolver.openOutputStream(target)?.use { output ->
            resolver.openInputStream(result.uri)?.use { it.copyTo(output) }
        }
        // The popup shares the MediaStore copy in target, not result.uri.
        showSavedPopup(activity, result, target)
    }

    // The saved popup: the image and its size; share, home, new image, close.
    private fun showSavedPopup(activity: AppCompatActivity, result: SaveImageResult, saved: Uri) {
        // BindingFactory kind 0 must give a DialogSaveFinishBinding, or the cast throws.
        val binding = BindingFactory(activity, 0).invoke() as DialogSaveFinishBinding
        val dialog = Dialog(activity, R.style.Theme_IxveLio)
        dialog.setContentView(binding.root)
        // If result.uri cannot be opened, the bitmap is null and the image view stays empty.
        binding.imgResult.setImageBitmap(activity.contentResolver.openInputStream(result.uri)?.use(BitmapFactory::decodeStream))
        binding.tvOutputSize.text = activity.getString(R.string.saveresize_output_size, result.width, result.height)
        binding.tvShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, saved)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null title gives the chooser the system's default title.
            activity.startActivity(Intent.createChooser(send, null))
        }
        binding.btnHome.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(homeIntent(activity))
        }
        // Home picks a new image when it is brought back with KEY_SHOULD_PICK_IMAGE.
        binding.vNew.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(homeIntent(activity).putExtra("KEY_SHOULD_PICK_IMAGE", true))
        }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun homeIntent(activity: AppCompatActivity): Intent =
        Intent().setClassName(activity, "ixvelio.app.magiccut.screen.home.main.HomeActivity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
