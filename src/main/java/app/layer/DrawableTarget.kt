/*
 * Receives Coil image results for either a layer background view or a home template preview,
 * picking the behavior by a kind tag that the public constructor fixes. A background gets a bitmap
 * copy and its aspect ratio, while a preview gets the drawable as its background or a placeholder
 * on error.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBackgroundView
import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview

class DrawableTarget private constructor(
    private val kind: Int,
    private val target: View
) : Target {
    /**
     * Each constructor pairs a kind with its matching view type, so the casts in the callbacks
     * hold.
     */
    constructor(view: LayerBackgroundView) : this(KIND_BACKGROUND, view)
    constructor(view: HomeTemplatePreview) : this(KIND_PREVIEW, view)

    override fun onSuccess(drawable: Drawable) {
        when (kind) {
            KIND_BACKGROUND -> {
                // Expects a BitmapDrawable; the view keeps an immutable ARGB_8888 copy.
                val bitmap = (drawable as BitmapDrawable).bitmap
                    .copy(Bitmap.Config.ARGB_8888, false)
                val view = target as LayerBackgroundView
                view.apply {
                    // Width over height, e.g. 1920 by 1080 gives about 1.78.
                    aspectRatio = bitmap.width.toFloat() / bitmap.height
                    setImageBitmap(bitmap)
                    invalidate()
                }
            }
            KIND_PREVIEW -> {
                (target as HomeTemplatePreview).setBackground(drawable)
            }
        }
    }

    override fun onError(drawable: Drawable?) {
        when (kind) {
            // A failed background load leaves the view unchanged.
            KIND_BACKGROUND -> Unit
            KIND_PREVIEW -> {
                (target as HomeTemplatePreview).setBackgroundResource(
                    R.drawable.ic_image_place_holder
                )
            }
        }
    }

    override fun onStart(drawable: Drawable?) {}

    private companion object {
        const val KIND_BACKGROUND = 0
        const val KIND_PREVIEW = 1
    }
}
