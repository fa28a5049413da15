/*
 * Holds one snack message built from a SnackConfig: its text, icon, color resource, duration in
 * milliseconds and up to three actions. Dismissal cancels the pending dismissRunnable on rootView
 * and plays exitAnimation on messageView, after which SnackDismissListener removes the view.
 * rootView, messageView and exitAnimation must be assigned before dismiss runs, or it throws.
 */
package ixvelio.app.magiccut.customview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import snack.SnackAction;

import tasks.DispatchRunnable;

public final class SnackBar {
    public final String message;
    public final int iconRes;
    public final SnackAction primaryAction;
    public final SnackAction secondaryAction;
    public final SnackAction tertiaryAction;
    public final int style;
    public final long duration;
    public ViewGroup rootView;
    public SnackMessageView messageView;
    public Animation enterAnimation;
    public Animation exitAnimation;


    public final DispatchRunnable dismissRunnable = new DispatchRunnable(this, 11);

    public SnackBar(SnackConfig builder) {
        // message and type act as required lateinit values: a config missing either one throws
        // UninitializedPropertyAccessException here.
        if (builder.message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        message = builder.message;
        iconRes = builder.iconRes;
        SnackType type = builder.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        // style keeps a color resource id, not a resolved color.
        style = type.colorRes;
        duration = builder.duration.millis;
        primaryAction = builder.primaryAction;
        secondaryAction = builder.secondaryAction;
        tertiaryAction = builder.tertiaryAction;
    }

    public final void dismiss() {
        View rootViewCached = rootView;
        if (rootViewCached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // Removes any pending post of dismissRunnable so it cannot trigger a second dismissal
        // later.
        rootViewCached.removeCallbacks(dismissRunnable);
        Animation exitAnimationCached = exitAnimation;
        if (exitAnimationCached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
            throw null;
        }
        // The listener is attached before the animation starts, so its onAnimationEnd receives the
        // end event and detaches the view.
        exitAnimationCached.setAnimationListener(new SnackDismissListener(this));
        View messageViewCached = messageView;
        if (messageViewCached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
            throw null;
        }
        Animation exitAnimationCached2 = exitAnimation;
        if (exitAnimationCached2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitAnimation");
            throw null;
        }
        messageViewCached.startAnimation(exitAnimationCached2);
    }
}
