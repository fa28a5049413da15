/*
 * Draws a horizontal bar: a rounded background track that fills the view, and a rounded fill whose
 * width comes from the stored progress percentage or, while the looping animator runs, from an
 * animated fraction. Colors, corner radius, starting progress and an auto-start flag come from
 * styled attributes. The animator runs only while the view is attached and visible with autoStart
 * set. The progress value is kept in saved instance state.
 */
package ixvelio.app.magiccut.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import attrs.Styleables;

import kotlin.Pair;

public final class ProgressView extends View {
    public static final int DEFAULT_STATE = 0;

    public float animatedFraction;
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();
    public final ValueAnimator animator;
    public final float cornerRadius;
    public final boolean autoStart;
    public int progress;
    public final Paint backgroundPaint;
    public final Paint progressPaint;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Animates from 0 to 1 over 800 ms and then back again, forever, so the bar grows and
        // shrinks; each frame stores the value and invalidates the view to trigger onDraw.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(800L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(animation -> {
            animatedFraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator = valueAnimator;

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleables.PROGRESS_VIEW, 0, 0);
        int backgroundColor;
        int progressColor;
        try {
            // Read attributes or use defaults
            backgroundColor = array.getColor(0, Color.parseColor("#E8EAED"));
            progressColor = array.getColor(3, Color.parseColor("#C393FF"));
            cornerRadius = array.getDimension(4, 0f);
            autoStart = array.getBoolean(1, false);

            // Read initial progress value
            progress = array.getInteger(2, 0);
        } finally {
            array.recycle();
        }

        // Initialize paints
        Paint background = new Paint();
        background.setColor(backgroundColor);
        background.setAntiAlias(true);
        background.setStyle(Paint.Style.FILL);
        backgroundPaint = background;

        Paint progressFill = new Paint();
        progressFill.setAntiAlias(true);
        progressFill.setColor(progressColor);
        progressPaint = progressFill;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without autoStart the animator stays cancelled, so onDraw uses the stored progress.
        if (autoStart) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stop animation when view is detached from window
        animator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cornerRadius;

        // The bar covers progress percent of the width, or the animated fraction while the
        // animation runs.
        float fraction = animator.isRunning() ? animatedFraction : progress / 100f;
        // Example: a width of 300 px with progress 40 gives a fill 120 px wide; while animating
        // with a fraction of 0.25 the fill is 75 px.
        progressRect.set(0f, 0f, getWidth() * fraction, getHeight());

        // Draw background
        if (canvas != null) {
            // backgroundRect is set only in onSizeChanged, so it stays empty until the view has
            // been given a size.
            canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
        }
        // Draw progress
        if (canvas != null) {
            canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle restoreState = (Bundle) state;
            // These keys must match the ones written in onSaveInstanceState; a state that is not a
            // Bundle goes straight to View.
            progress = restoreState.getInt("progress");
            super.onRestoreInstanceState(restoreState.getParcelable("superState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Pair[] pairs = new Pair[2];
        // The view's own state is nested under "superState" so that onRestoreInstanceState can
        // hand it back to View.
        pairs[0] = new Pair("progress", Integer.valueOf(progress));
        pairs[1] = new Pair("superState", super.onSaveInstanceState());
        return com.bumptech.glide.e_2.c(pairs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The background track follows the view size; onDraw sizes the progress rect.
        backgroundRect.set(0f, 0f, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        boolean isVisible = visibility == View.VISIBLE;
        // Any visibility other than VISIBLE, including INVISIBLE, cancels the animation; showing
        // the view again restarts it only when autoStart is set.
        if (isVisible && autoStart) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
