package ixvelio.app.magiccut.screen.editor.resize

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityLayerResizeBinding
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.crop.CropRatio
import ixvelio.app.magiccut.screen.removebg.crop.RatioEpoxyController
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import nk.ParcelCreator

/**
 * The canvas resize screen: takes the design (ratio, background, flattened layers) in "data" and
 * returns the chosen ratio and fit or fill in "data".
 */
class ResizeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLayerResizeBinding
    private lateinit var data: ResizeData
    private val controller = RatioEpoxyController()
    private var ratio: CropRatio? = null
    private var scaleMode = "FIT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLayerResizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the "data" extra is missing.
        data = intent.getParcelableExtra("data")!!
        binding.layerPreview.setData(data)
        binding.rcvOptions.setController(controller)
        controller.onRatioClick = { select(it) }
        // "FIT" and "FILL" are the values handed back in ResizeResult.scaleMode.
        binding.tvFit.setOnClickListener { scaleMode = "FIT"; update() }
        binding.tvFill.setOnClickListener { scaleMode = "FILL"; update() }
        binding.tvCustomSize.setOnClickListener { askCustomSize() }
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvDone.setOnClickListener { done() }
        update()
    }

    private fun select(option: CropRatio) {
        ratio = option
        update()
    }

    /**
     * The new canvas in template units: the box of the chosen ratio that covers the old canvas
     * (fill) or fits inside it (fit); the old canvas while no ratio is chosen.
     */
    private fun target(): AspectRatio {
        val option = ratio ?: return data.aspectRatio
        val old = data.aspectRatio
        val r = option.width / option.height.toFloat()
        val wider = old.width / old.height.toFloat() > r
        // The new canvas keeps one side of the old canvas and cuts the other to the chosen ratio,
        // truncating. From 1080×1920 at 1:1, fit gives 1080×1080 and fill gives 1920×1920. An old
        // canvas with exactly the chosen ratio keeps its width in fit.
        return if (wider == (scaleMode == "FIT")) AspectRatio((old.height * r).toInt(), old.height)
        else AspectRatio(old.width, (old.width / r).toInt())
    }

    private fun update() {
        val target = target()
        // A custom ratio that is not a preset is appended, so the list can show it as selected.
        // Presets with width 0 are left out of RATIOS.
        controller.setData(RATIOS + listOfNotNull(ratio?.takeIf { it !in RATIOS }), ratio)
        binding.tvFit.isSelected = scaleMode == "FIT"
        binding.tvFill.isSelected = scaleMode == "FILL"
        binding.tvSize.text = getString(R.string.resize_size, target.width, target.height)
        binding.layerPreview.setTarget(target)
    }

    private fun askCustomSize() {
        val width = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER; hint = getString(R.string.resize_width) }
        val height = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER; hint = getString(R.string.resize_height) }
        AlertDialog.Builder(this)
            .setTitle(R.string.resize_custom_size)
            .setView(LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; addView(width); addView(height) })
            .setPositiveButton(R.string.common_sure) { _, _ ->
                val w = width.text.toString().toIntOrNull() ?: 0
                val h = height.text.toString().toIntOrNull() ?: 0
                // Empty, zero, negative or non-numeric input, and numbers too large for an Int,
                // are dropped without a message.
                if (w > 0 && h > 0) select(CropRatio("$w:$h", w, h))
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    private fun done() {
        // With no ratio chosen, no result is set, so the caller gets RESULT_CANCELED.
        if (ratio == null) {
            finish()
            return
        }
        binding.messageSuccess.visibility = View.VISIBLE
        setResult(RESULT_OK, Intent().putExtra("data", ResizeResult(data.aspectRatio, target(), scaleMode)))
        finish()
    }

    private companion object {
        val RATIOS = CropRatio.ALL.filter { it.width > 0 }
    }

    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val uri: Uri,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The order of these writes is the parcel layout; the reading side must take the fields
         * back in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            aspectRatio.writeToParcel(out, flags)
            background.writeToParcel(out, flags)
            out.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeData> = ParcelCreator(17)
        }
    }

    /**
     * A resize from originalRatio to targetRatio; scaleMode is "FIT" or "FILL".
     */
    data class ResizeResult(
        @JvmField val originalRatio: AspectRatio,
        @JvmField val targetRatio: AspectRatio,
        @JvmField val scaleMode: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            originalRatio.writeToParcel(out, flags)
            targetRatio.writeToParcel(out, flags)
            out.writeString(scaleMode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeResult> = ParcelCreator(18)
        }
    }
}
