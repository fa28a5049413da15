/*
 * Handles callbacks from the premium plan screen for one PremiumPlanActivity, and kind decides
 * what it does. Kind 0 receives a Subscription and switches the screen between its purchased and
 * not-purchased layouts. Every other kind receives a View and passes it to onClick. There, kind 1
 * forwards to the activity's primary button handler, and any other kind opens a
 * PremiumPlanFragment for the adapter's selected product. Every path reads the activity's binding
 * or adapter, so these must be set before any call, or the call throws an uninitialized-property
 * exception.
 */
package premium;

import android.view.View;

import util.AppContextProvider;

import databinding.PremiumPlanBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import products.StoreProduct;

import scopes.LifecycleScopes;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Lambda;

/**
 * One class fills several roles, told apart only by kind. The arity passed to Lambda is 1, which
 * matches the single argument invoke takes.
 */
public final class PremiumFunction extends Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Picks the branch in invoke and in onClick: 0 handles subscription state, 1 handles the
     * primary button, and anything else handles the click on the selected product.
     */
    public final int kind;
    /**
     * The screen whose binding, adapter and view model the branches read and change.
     */
    public final PremiumPlanActivity activity;

    public PremiumFunction(PremiumPlanActivity premiumPlanActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = premiumPlanActivity;
    }

    /**
     * Switches on kind, and every path that finishes returns the gh.n_2.a value. An argument of
     * the wrong type for the kind fails at its cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        gh.n_2 unit = gh.n_2.a;
        int i = this.kind;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (i) {
            case 0:
                Subscription subscription = (Subscription) obj;
                // Plan ordinal 0 takes the not-purchased path further down, and ordinal 1 takes
                // the purchased path here. Any higher ordinal returns without changing any view.
                int ordinal = subscription.plan.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // Each step reads activity.binding again and continues only if it is
                        // non-null. If any read is null, control falls out of the nesting to the
                        // uninitialized-property throw after it.
                        PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                        if (premiumPlanBinding != null) {
                            View rvSubscription = premiumPlanBinding.rvSubscription;
                            Intrinsics.checkNotNullExpressionValue(rvSubscription, "rvSubscription");
                            // 8 is View.GONE. A subscriber sees no plan list and no not-purchased
                            // group, and sees the purchased group instead.
                            rvSubscription.setVisibility(8);
                            PremiumPlanBinding premiumPlanBinding2 = premiumPlanActivity.binding;
                            if (premiumPlanBinding2 != null) {
                                View groupNotPurchased = premiumPlanBinding2.groupNotPurchased;
                                Intrinsics.checkNotNullExpressionValue(groupNotPurchased, "groupNotPurchased");
                                groupNotPurchased.setVisibility(8);
                                PremiumPlanBinding premiumPlanBinding3 = premiumPlanActivity.binding;
                                if (premiumPlanBinding3 != null) {
                                    View groupPurchased = premiumPlanBinding3.groupPurchased;
                                    Intrinsics.checkNotNullExpressionValue(groupPurchased, "groupPurchased");
                                    groupPurchased.setVisibility(0);
                                    PremiumPlanBinding premiumPlanBinding4 = premiumPlanActivity.binding;
                                    if (premiumPlanBinding4 != null) {
                                        // Lifetime plans get a fixed title. Other plans get a
                                        // title formatted with subscription.type.
                                        premiumPlanBinding4.tvTitle.setText(subscription.isLifetime ? premiumPlanActivity.getString(R.string.premium_plan_lifetime_title) : premiumPlanActivity.getString(R.string.premium_plan_current_subscription, subscription.type));
                                        PremiumPlanBinding premiumPlanBinding5 = premiumPlanActivity.binding;
                                        if (premiumPlanBinding5 != null) {
                                            View tvSubscriptionAction = premiumPlanBinding5.tvSubscriptionAction;
                                            Intrinsics.checkNotNullExpressionValue(tvSubscriptionAction, "tvSubscriptionAction");
                                            tvSubscriptionAction.setVisibility(8);
                                            PremiumPlanBinding premiumPlanBinding6 = premiumPlanActivity.binding;
                                            if (premiumPlanBinding6 != null) {
                                                MagicCutApplication magicCutApplication = MagicCutApplication.instance;
                                                // The expiry is read as epoch milliseconds under
                                                // SUBSCRIPTION_EXPIRED_AT, and a missing key gives
                                                // 0, which formats as the Unix epoch. The pattern
                                                // prints an abbreviated month, a two-digit day and a
                                                // four-digit year, using the default locale and time
                                                // zone.
                                                String format = new SimpleDateFormat("MMM dd, yyyy").format(new Date(AppContextProvider.getContext().getSharedPreferences("snap_edit", 0).getLong("SUBSCRIPTION_EXPIRED_AT", 0L)));
                                                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                                                premiumPlanBinding6.tvNextBilling.setText(premiumPlanActivity.getString(R.string.premium_plan_next_billing_date, format));
                                                PremiumPlanBinding premiumPlanBinding7 = premiumPlanActivity.binding;
                                                if (premiumPlanBinding7 != null) {
                                                    View tvDivider = premiumPlanBinding7.tvDivider;
                                                    Intrinsics.checkNotNullExpressionValue(tvDivider, "tvDivider");
                                                    // The divider is hidden here, and the action view
                                                    // was hidden a few steps earlier.
                                                    tvDivider.setVisibility(8);
                                                    PremiumPlanBinding premiumPlanBinding8 = premiumPlanActivity.binding;
                                                    if (premiumPlanBinding8 != null) {
                                                        premiumPlanBinding8.tvSubscriptionAction.setOnClickListener(new ButtonClickListener(premiumPlanActivity, 3));
                                                        return unit;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the binding reads above returned null. This
                        // call always throws, so the throw null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return unit;
                }
                // Not-purchased path: the plans are requested first, then the layout is switched
                // to the plan list.
                PremiumPlanViewModel viewModel = premiumPlanActivity.getViewModel();
                viewModel.getClass();
                // Hands a new LoadPlansCoroutine and the view model's scope to zb.b1_2.B.
                zb.b1_2.B(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadPlansCoroutine(viewModel, null), 3);
                PremiumPlanBinding premiumPlanBinding9 = premiumPlanActivity.binding;
                if (premiumPlanBinding9 != null) {
                    View rvSubscription2 = premiumPlanBinding9.rvSubscription;
                    Intrinsics.checkNotNullExpressionValue(rvSubscription2, "rvSubscription");
                    // 0 is View.VISIBLE. Non-subscribers see the plan list and the not-purchased
                    // group, and the purchased group is gone.
                    rvSubscription2.setVisibility(0);
                    PremiumPlanBinding premiumPlanBinding10 = premiumPlanActivity.binding;
                    if (premiumPlanBinding10 != null) {
                        View groupNotPurchased2 = premiumPlanBinding10.groupNotPurchased;
                        Intrinsics.checkNotNullExpressionValue(groupNotPurchased2, "groupNotPurchased");
                        groupNotPurchased2.setVisibility(0);
                        PremiumPlanBinding premiumPlanBinding11 = premiumPlanActivity.binding;
                        if (premiumPlanBinding11 != null) {
                            View groupPurchased2 = premiumPlanBinding11.groupPurchased;
                            Intrinsics.checkNotNullExpressionValue(groupPurchased2, "groupPurchased");
                            groupPurchased2.setVisibility(8);
                            PremiumPlanBinding premiumPlanBinding12 = premiumPlanActivity.binding;
                            if (premiumPlanBinding12 != null) {
                                // The action view is relabelled as a restore-purchase button and
                                // given ButtonClickListener kind 4.
                                premiumPlanBinding12.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
                                PremiumPlanBinding premiumPlanBinding13 = premiumPlanActivity.binding;
                                if (premiumPlanBinding13 != null) {
                                    premiumPlanBinding13.tvSubscriptionAction.setOnClickListener(new ButtonClickListener(premiumPlanActivity, 4));
                                    // Only this path passes ObserveStateCoroutine to
                                    // LifecycleScopes.collectWhenStarted, so a subscriber's screen
                                    // never sets this up here.
                                    LifecycleScopes.collectWhenStarted(premiumPlanActivity, new ObserveStateCoroutine(premiumPlanActivity, null));
                                    return unit;
                                }
                            }
                        }
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Kinds 1 and above treat obj as the clicked View. Kind 1 and the default branch both
            // defer to onClick, which makes the same split again.
            case 1:
                onClick((View) obj);
                break;
            default:
                onClick((View) obj);
                break;
        }
        return unit;
    }

    /**
     * invoke never calls this for kind 0, so when it is reached through invoke, the default branch
     * serves every kind except 1.
     */
    public final void onClick(View view) {
        int i = this.kind;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (i) {
            case 1:
                // Throws if the view is null, before the activity is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                premiumPlanActivity.onPrimaryButtonClick();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                SubscriptionAdapter subscriptionAdapter = premiumPlanActivity.adapter;
                // An adapter that was never set throws instead of being skipped.
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                StoreProduct storeProduct = subscriptionAdapter.selectedProduct;
                // With no selected product the click does nothing. The product-list event sets
                // selectedProduct to the first promoted product, or to null if none matches.
                if (storeProduct != null) {
                    new PremiumPlanFragment(storeProduct).show(premiumPlanActivity.x(), null);
                }
                return;
        }
    }
}
