/*
 * Handles results posted back from a picker fragment. The kind given at construction selects one
 * of two paths: 0 places an image as a layer, and any other value sets the background. Both paths
 * first restore the menu to its saved height, then read a Parcelable under "data". That value may
 * be a Uri, an ImageGraphicShape or a StockPhotoItem. Each path turns it into a Uri and hands it
 * to the activity, which applies the change to the layers.
 */
package app.editor.layer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import ixvelio.app.magiccut.data.editor.stock.StockPhotoItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import kotlin.math.min

class LayerPickResultListener(
    private val activity: LayerEditorActivity,
    private val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only 0 selects the image path; every other value, negative ones included, falls through
        // to the background branch.
        when (kind) {
            // image picker
            0 -> {
                val menu = activity.binding.menuLayout
                menu.animateHeight(menu.savedHeight) {}
                // If the bundle has no "data" entry, nothing changes apart from the menu height.
                result.getParcelable<Parcelable?>("data")?.let { data ->
                    when (data) {
                        is Uri -> {
                            // A plain Uri is not added directly. It is opened in
                            // RemovingBackgroundActivity, and the rest of the work depends on what
                            // backgroundPickerLauncher does with that activity's result.
                            val intent =
                                Intent(activity, RemovingBackgroundActivity::class.java).apply {
                                    setData(data)
                                }
                            activity.backgroundPickerLauncher.launch(intent)
                        }

                        is ImageGraphicShape -> {
                            val uri = Uri.parse(data.realPath)
                            val name = data.name.orEmpty()
                            // When an image layer is selected, its picture is swapped and its
                            // position is kept. Otherwise a new layer is created.
                            val selectedLayer = activity.selectedImageItem
                            if (selectedLayer != null) {
                                // The swap needs the live transform from the preview. If
                                // getTransformInfo returns null, the pick is dropped without
                                // effect.
                                activity.layerPreview.getTransformInfo(selectedLayer.layerId)
                                    ?.let { info ->
                                        val old =
                                            activity.findLayerById(selectedLayer.layerId) as EditorMenuImageItem
                                        // Both old and new carry the same live transform, so undo
                                        // restores only the previous uri and title, not a stale
                                        // position.
                                        activity.applyLayerUpdate(
                                            old = old.copy(transformInfo = info),
                                            new = old.copy(
                                                uri = uri,
                                                title = name,
                                                transformInfo = info
                                            ),
                                            allowUndo = true
                                        )
                                    }

                            } else {
                                // The new layer's width is capped at the canvas width. For
                                // example, a 2000 px shape on a 1080 wide aspect gets imageWidth
                                // 1080, while a 600 px shape keeps 600.
                                activity.addLayer(
                                    EditorMenuImageItem(
                                        uri = uri,
                                        title = name,
                                        layerId = View.generateViewId(),
                                        transformInfo = LayerTransformInfo(
                                            imageWidth = min(data.width, activity.aspectRatio.width),
                                            aspectWidth = activity.aspectRatio.width
                                        )
                                    )
                                )
                            }
                        }

                        is StockPhotoItem -> {
                            // A stock item without a url is skipped entirely, including the
                            // replace path.
                            val uri = Uri.parse(data.url ?: return@let)
                            val name = data.name
                            val selectedLayer = activity.selectedImageItem
                            if (selectedLayer != null) {
                                activity.layerPreview.getTransformInfo(selectedLayer.layerId)
                                    ?.let { info ->
                                        val old =
                                            activity.findLayerById(selectedLayer.layerId) as EditorMenuImageItem
                                        activity.applyLayerUpdate(
                                            old = old.copy(transformInfo = info),
                                            new = old.copy(
                                                uri = uri,
                                                title = name,
                                                transformInfo = info
                                            ),
                                            allowUndo = true
                                        )
                                    }

                            } else {
                                activity.addLayer(
                                    EditorMenuImageItem(
                                        uri = uri,
                                        title = name,
                                        layerId = View.generateViewId(),
                                        transformInfo = LayerTransformInfo(
                                            imageWidth = min(data.width, activity.aspectRatio.width),
                                            aspectWidth = activity.aspectRatio.width
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // background picker
            else -> {
                val menu = activity.binding.menuLayout
                menu.animateHeight(menu.savedHeight) {}
                // Any other Parcelable type, or a stock item with a null url, leaves the
                // background unchanged.
                result.getParcelable<Parcelable?>("data")?.let { data ->
                    val uri = when (data) {
                        is Uri -> data
                        is ImageGraphicShape -> Uri.parse(data.realPath)
                        is StockPhotoItem -> Uri.parse(data.url ?: return@let)
                        else -> return@let
                    }
                    // Color is cleared so the picked image takes over from a solid fill. With
                    // allowMerge true, the activity may merge this with a neighboring background
                    // edit.
                    activity.applyLayerUpdate(
                        old = activity.buildBackgroundItem(),
                        new = activity.buildBackgroundItem().let {
                            it.copy(
                                color = null,
                                uri = uri,
                            )
                        },
                        allowMerge = true,
                        allowUndo = true
                    )
                }
            }
        }
    }
}
