package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The premium screen's views under the names the plan-state and event handlers read; the screen's
 * ActivityPremiumPurchaseBinding is one.
 */
public abstract class PremiumPlanBinding implements ViewBinding {
    /**
     * Typed as a plain View, so any view of the subclass's layout can serve as the container.
     */
    public final View container;
    public final RecyclerView rvSubscription;
    public final LinearLayout groupNotPurchased;
    public final LinearLayout groupPurchased;
    public final TextView tvTitle;
    public final TextView tvNextBilling;
    public final TextView tvDivider;
    public final TextView tvSubscriptionAction;

    /**
     * Subclasses pass in views they found themselves. None is checked here, so a null view is kept
     * as null.
     */
    protected PremiumPlanBinding(View container, RecyclerView rvSubscription, LinearLayout groupNotPurchased, LinearLayout groupPurchased, TextView tvTitle, TextView tvNextBilling, TextView tvDivider, TextView tvSubscriptionAction) {
        this.container = container;
        this.rvSubscription = rvSubscription;
        this.groupNotPurchased = groupNotPurchased;
        this.groupPurchased = groupPurchased;
        this.tvTitle = tvTitle;
        this.tvNextBilling = tvNextBilling;
        this.tvDivider = tvDivider;
        this.tvSubscriptionAction = tvSubscriptionAction;
    }
}
