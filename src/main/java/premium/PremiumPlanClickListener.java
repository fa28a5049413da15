/*
 * Handles the premium plan screen's clicks in one listener class whose integer kind, fixed at
 * construction, picks the action. Most kinds first log a named event with a Bundle, then act
 * through the fragment or its lazily obtained PremiumPlanViewModel. The actions are opening the
 * terms URL, restoring purchases, subscribing to the selected product, closing the activity, going
 * back, and opening the stored subscription management URL.
 */
package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import billing.Product;

import kotlin.Pair;

import ixvelio.app.magiccut.R;
import timber.log.Timber;
import ixvelio.app.magiccut.MagicCutApplication;

public final class PremiumPlanClickListener implements View.OnClickListener {
   public final int kind;
   public final PremiumPlanFragment fragment;

   public PremiumPlanClickListener(PremiumPlanFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      PremiumPlanFragment fragment = this.fragment;
      switch(kind) {
         case 0:
            Bundle termsBundle = new Bundle();
            pb.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", termsBundle, false);
            Uri termsUri = Uri.parse(fragment.getString(R.string.terms_and_policy_url));

            // If no activity can handle the URL, startActivity throws. The exception is logged
            // with Timber and the click does nothing more.
            try {
               Intent intent = new Intent("android.intent.action.VIEW", termsUri);
               fragment.startActivity(intent);
               return;
            } catch (Exception e) {
               Timber.e(e);
               return;
            }
         case 1:
            Bundle restoreBundle = new Bundle();
            pb.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", restoreBundle, false);
            ((PremiumPlanViewModel)fragment.viewModelLazy$delegate.getValue()).restorePurchases();
            return;
         // Kind 2 repeats kind 1 exactly, event name included.
         case 2:
            Bundle restoreAgainBundle = new Bundle();
            pb.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", restoreAgainBundle, false);
            ((PremiumPlanViewModel)fragment.viewModelLazy$delegate.getValue()).restorePurchases();
            return;
         case 3:
            Pair[] params = new Pair[1];
            // selectedProduct must be set, because a null product fails on getId before anything
            // is logged.
            Product product = fragment.selectedProduct;
            String productId = product.getId();
            Bundle subscribeBundle = new Bundle();
            params[0] = new Pair("product_id", productId);
            // The product id is placed in the event bundle under the product_id key.
            subscribeBundle.putAll(com.bumptech.glide.e_2.c(params));
            pb.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", subscribeBundle, false);
            ((PremiumPlanViewModel)fragment.viewModelLazy$delegate.getValue()).subscribe(fragment.requireActivity(), product);
            return;
         case 4:
            // finish only schedules the activity to close, so the back event after it is still
            // logged.
            fragment.requireActivity().finish();
            Bundle backBundle = new Bundle();
            pb.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_BACK", backBundle, false);
            return;
         case 5:
            fragment.onBack();
            return;
         default:
            // A missing SUBSCRIPTION_MANAGEMENT_URL in the snap_edit preferences becomes an empty
            // string instead of null.
            String managementUrl = MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0).getString("SUBSCRIPTION_MANAGEMENT_URL", (String)null);
            if (managementUrl == null) {
               managementUrl = "";
            }

            Uri managementUri = Uri.parse(managementUrl);
            fragment.startActivity(new Intent("android.intent.action.VIEW", managementUri));
      }

   }
}
