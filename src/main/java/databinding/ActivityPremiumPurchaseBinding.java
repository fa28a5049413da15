package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of activity_premium_purchase. */
public final class ActivityPremiumPurchaseBinding extends PremiumPlanBinding {
    /**
     * Several fields alias one view: subscribeButton and btnSubscribe, viewDetail and
     * tvViewDetail, and planList with the list held by the base.
     */
    public final CoordinatorLayout root;
    public final ViewPager2 pager;
    public final LinearLayout sliderIndicator;
    public final FrameLayout bottomContainer;
    public final AppCompatButton subscribeButton;
    public final AppCompatButton btnSubscribe;
    public final TextView feedback;
    public final ImageView closeView;
    public final RecyclerView planList;
    public final NestedScrollView scrollView;
    public final TextView tvPrompt;
    public final TextView termView;
    public final TextView viewDetail;
    public final TextView tvViewDetail;

    /**
     * There is no bind or inflate, and nothing is checked. Callers must pass the views in this
     * order, which differs from the base constructor's order.
     */
    public ActivityPremiumPurchaseBinding(CoordinatorLayout root, ViewPager2 pager, LinearLayout sliderIndicator, FrameLayout bottomContainer, AppCompatButton btnSubscribe, TextView feedback, LinearLayout groupNotPurchased, LinearLayout groupPurchased, ImageView ibClose, RecyclerView rvSubscription, NestedScrollView scrollView, TextView tvCurrentSubscription, TextView tvDivider, TextView tvNextBillingDate, TextView tvPurchaseGuideline, TextView tvSubscriptionAction, TextView tvTermAndPolicy, TextView tvViewDetail) {
        // The base takes the list second and tvNextBillingDate before tvDivider. The two groups,
        // the divider and the action text are kept only by the base.
        super(root, rvSubscription, groupNotPurchased, groupPurchased, tvCurrentSubscription, tvNextBillingDate, tvDivider, tvSubscriptionAction);
        this.root = root;
        this.pager = pager;
        this.sliderIndicator = sliderIndicator;
        this.bottomContainer = bottomContainer;
        this.subscribeButton = btnSubscribe;
        this.btnSubscribe = btnSubscribe;
        this.feedback = feedback;
        this.closeView = ibClose;
        this.planList = rvSubscription;
        this.scrollView = scrollView;
        this.tvPrompt = tvPurchaseGuideline;
        this.termView = tvTermAndPolicy;
        this.viewDetail = tvViewDetail;
        this.tvViewDetail = tvViewDetail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
