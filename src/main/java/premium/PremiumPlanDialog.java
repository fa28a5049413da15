/*
 * A dialog themed with a transparent status bar in which pressing back closes the host fragment's
 * whole activity.
 */
package premium;

import android.app.Dialog;
import android.content.Context;

import ixvelio.app.magiccut.R;

public final class PremiumPlanDialog extends Dialog {
   public final PremiumPlanFragment host;

   public PremiumPlanDialog(PremiumPlanFragment host, Context context) {
      super(context, R.style.Theme_IxveLio_TransparentStatusBar);
      this.host = host;
   }

   /**
    * requireActivity throws if the fragment is no longer attached.
    */
   public final void onBackPressed() {
      this.host.requireActivity().finish();
   }
}
