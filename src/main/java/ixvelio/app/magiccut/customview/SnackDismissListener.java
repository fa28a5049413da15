/*
 * Removes a SnackBar's message view from its root once the exit animation ends; animation start
 * and repeat are ignored.
 */
package ixvelio.app.magiccut.customview;

import android.view.ViewGroup;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

public final class SnackDismissListener implements Animation.AnimationListener {

  public final SnackBar snackBar;

  public SnackDismissListener(SnackBar snackBar) {
    this.snackBar = snackBar;
  }

  @Override public final void onAnimationStart(Animation animation) { }

  @Override public final void onAnimationRepeat(Animation animation) { }

  @Override public final void onAnimationEnd(Animation animation) {
    // Both fields are checked like lateinit values, so an unassigned rootView or messageView
    // throws instead of being skipped.
    ViewGroup rootView = snackBar.rootView;
    if (rootView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootView");
      throw null;
    }
    SnackMessageView messageView = snackBar.messageView;
    if (messageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
      throw null;
    }
    rootView.removeView(messageView);
  }
}
