/*
 * Mutable settings for building a SnackBar: message and type must be set, iconRes defaults to
 * ic_info, and duration is fixed at MEDIUM.
 */
package ixvelio.app.magiccut.customview;

import snack.SnackAction;

import ixvelio.app.magiccut.R;

public final class SnackConfig {
  public String message;
  public SnackType type;

  public int iconRes = R.drawable.ic_info;
  public final SnackDuration duration = SnackDuration.MEDIUM;
  public SnackAction primaryAction;
  public SnackAction secondaryAction;
  public SnackAction tertiaryAction;
}
