/*
 * Shows the brush-size view while the user drags the slider and hides it on release, passing the
 * slider's value to the fragment at both moments.
 */
package tl;

import android.view.View;

import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;
import ok.RemoveBackgroundEditorBinding;

public final class BrushSizeSliderListener implements Slider.OnSliderTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    /**
     * Makes the brush-size view visible and applies the value truncated to int, so 12.7 becomes
     * 12.
     */
    public final void onStartTrackingTouch(Slider obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.getBinding();
        // Throws if the fragment has no binding, so touches must only arrive while the fragment's
        // view exists.
        Intrinsics.checkNotNull(removeBackgroundEditorBinding);
        View view = removeBackgroundEditorBinding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "brushSize");
        view.setVisibility(0);
        removeBackgroundMainEditorFragment.setBrushSize((int) slider.getValue());
    }

    public final void onStopTrackingTouch(Slider obj) {
        Slider slider = (Slider) obj;
        Intrinsics.checkNotNullParameter(slider, "slider");
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.getBinding();
        Intrinsics.checkNotNull(removeBackgroundEditorBinding);
        View view = removeBackgroundEditorBinding.brushSize;
        Intrinsics.checkNotNullExpressionValue(view, "brushSize");
        // GONE (8) removes the view from layout, and the final value is applied again so the brush
        // size matches where the thumb stopped.
        view.setVisibility(8);
        removeBackgroundMainEditorFragment.setBrushSize((int) slider.getValue());
    }
}
