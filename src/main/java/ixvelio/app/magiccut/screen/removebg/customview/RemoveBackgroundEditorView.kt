package ixvelio.app.magiccut.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.ViewRemoveBackgroundEditorBinding
import ixvelio.app.magiccut.customview.MiniMapImageView
import java.util.Stack
import tl.BrushMode

/** The pad of the refine screen: the cut-out under the brush, with its stroke history. */
class RemoveBackgroundEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding = ViewRemoveBackgroundEditorBinding.inflate(LayoutInflater.from(context), this)
    val engine = Engine()
    var brushSize = 60f
    var brushMode: BrushMode
        get() = binding.brushView.brushMode
        set(value) {
            binding.brushView.brushMode = value
        }

    /** Scale of the shown image: screen pixels per image pixel. */
    inner class Engine {
        /**
         * Index 0 is the matrix's x scale. A zero or negative value falls back to 1, so callers
         * can divide by the result.
         */
        fun currentScale(): Float {
            val values = FloatArray(9)
            binding.brushView.imageMatrix.getValues(values)
            return values[0].takeIf { it > 0f } ?: 1f
        }
    }

    fun setImage(bitmap: Bitmap?, mask: Bitmap?, cropRect: Rect?) = binding.brushView.setImage(bitmap, mask, cropRect)

    fun setInitialImageBitmap(bitmap: Bitmap) = binding.brushView.setInitialImageBitmap(bitmap)

    fun setMaskBitmap(mask: Bitmap) = binding.brushView.setMaskBitmap(mask)

    fun showOriginal(original: Boolean) = binding.brushView.setShowOriginal(original)

    /** Takes the stroke stacks to draw with: the strokes made and the strokes undone. */
    fun restoreStacks(erased: Stack<BrushStroke>, restored: Stack<BrushStroke>) {
        // Both stacks are set before the redraw, so the redraw replays the history that was handed
        // in.
        binding.brushView.undoStack = erased
        binding.brushView.redoStack = restored
        binding.brushView.redraw()
    }

    /**
     * Only the undo stack counts, so with everything undone this is false even when redo steps
     * remain.
     */
    fun canUndo() = binding.brushView.undoStack.isNotEmpty()

    fun undo() = binding.brushView.undo()

    fun redo() = binding.brushView.redo()

    fun setOnBrushChangeListener(listener: () -> Any?) {
        // Each call replaces the listener set before. The listener's result is dropped.
        binding.brushView.onStrokeEnd = { listener() }
    }

    fun setMiniMapView(miniMap: MiniMapImageView) {
        // Each rendered bitmap goes to this mini map. A later call moves the renders to the new
        // mini map.
        binding.brushView.onRendered = { miniMap.setImageBitmap(it) }
    }

    /** Hands the refined cut-out (null without an image) to callback. */
    fun processBitmap(callback: (Bitmap?) -> Any?) {
        callback(binding.brushView.cutout())
    }

    /** Hands the refined mask (null without an image) to callback. */
    fun processMask(callback: (Bitmap?) -> Any?) {
        callback(binding.brushView.currentMask())
    }
}
