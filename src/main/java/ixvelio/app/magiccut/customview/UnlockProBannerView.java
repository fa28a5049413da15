/*
 * Builds a promotional banner from a layout, checking six required children and binding five of
 * them. setDiscount then shows or hides the sale badge and the body text based on a discount
 * value, and fills in the badge text.
 */
package ixvelio.app.magiccut.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.UnlockProBannerViewBinding;

import ixvelio.app.magiccut.R;

import app.coroutine.ViewBindings;

public final class UnlockProBannerView extends ConstraintLayout {

  public final UnlockProBannerViewBinding binding;

  public UnlockProBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);
    int id = R.id.bottom_view;
    FrameLayout bottomView = (FrameLayout) ViewBindings.findChildViewById(R.id.bottom_view, this);
    if (bottomView != null) {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(R.id.ivIcon, this);
      if (ivIcon != null) {
        id = R.id.ivUnlockProBanner;
        // ivUnlockProBanner must exist, but it is only checked and is not kept in the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(R.id.ivUnlockProBanner, this) != null) {
          id = R.id.tvBody;
          TextView tvBody = (TextView) ViewBindings.findChildViewById(R.id.tvBody, this);
          if (tvBody != null) {
            id = R.id.tvSale;
            TextView tvSale = (TextView) ViewBindings.findChildViewById(R.id.tvSale, this);
            if (tvSale != null) {
              id = R.id.tvTitle;
              TextView tvTitle = (TextView) ViewBindings.findChildViewById(R.id.tvTitle, this);
              if (tvTitle != null) {
                binding = new UnlockProBannerViewBinding(this, bottomView, ivIcon, tvBody, tvSale, tvTitle);
                return;
              }
            }
          }
        }
      }
    }
    // The message names the first required child that was missing.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setDiscount(int discount) {
    TextView tvSale = (TextView) binding.tvSale;
    // The badge appears only for a positive discount; its text is still formatted with the number
    // even when the badge is hidden.
    tvSale.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
    tvSale.setText(
        tvSale.getResources()
            .getString(R.string.premium_plan_badge_sale_up_to, Integer.valueOf(discount)));

    View tvBody = binding.tvBody;
    // The body uses a different test, any non-zero value: 0 hides both views, 30 shows both with
    // 30 in the badge text, and -5 shows the body but hides the badge.
    tvBody.setVisibility(discount != 0 ? View.VISIBLE : View.GONE);
  }
}
