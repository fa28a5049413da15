package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of view_subscription_item. */
public final class SubscriptionItemBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * A plain View, so any checkable widget has to be cast before use.
     */
    public final View checkbox;
    public final ConstraintLayout subscriptionLayout;
    /**
     * A FrameLayout container, not to be confused with tvSubscriptionPrice, the TextView that
     * holds the price text.
     */
    public final FrameLayout subscriptionPrice;
    public final TextView tvDescription;
    public final TextView tvDiscountPercent;
    public final TextView tvDiscountPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvPromoted;
    public final TextView tvSubscriptionName;
    public final TextView tvSubscriptionPrice;

    /**
     * All eleven views are stored as given, with no null check; a missing one surfaces only where
     * it is read.
     */
    public SubscriptionItemBinding(FrameLayout root, View checkbox, ConstraintLayout subscriptionLayout, FrameLayout subscriptionPrice, TextView tvDescription, TextView tvDiscountPercent, TextView tvDiscountPrice, TextView tvOriginalPrice, TextView tvPromoted, TextView tvSubscriptionName, TextView tvSubscriptionPrice) {
        this.root = root;
        this.checkbox = checkbox;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
