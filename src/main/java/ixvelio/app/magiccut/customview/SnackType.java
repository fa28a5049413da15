package ixvelio.app.magiccut.customview;

import ixvelio.app.magiccut.R;

/** Kind of a snack message; colorRes is its card colour. */
public enum SnackType {
  INFO(R.color.snack_info);

  /**
   * A colour resource id; it must be resolved against a Context before use.
   */
  public final int colorRes;

  SnackType(int colorRes) {
    this.colorRes = colorRes;
  }
}
