package ixvelio.app.magiccut.screen.premium;

import observer.FunctionObserver;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import startup.RepositoryInitializer;

import base.ViewModelInitializer;
import base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.firebase.analytics.FirebaseAnalytics;

import premium.PremiumClickListener;
import premium.BackdropPageCallback;
import premium.PremiumPlan;
import premium.PremiumPlanController;
import premium.PremiumPlanLoader;
import premium.PremiumPlanStateHandler;
import premium.PremiumPlanViewModel;
import premium.Subscription;
import premium.SubscriptionAdapter;
import premium.SubscriptionLoader;

import extensions.ViewUtils;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.util.ProStatusChecker;

import storage.Prefs;

import app.dispatch.DispatchLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.ActivityPremiumPurchaseBinding;

/**
 * Screen that shows the premium plans and the current subscription state. The view binding and the
 * plan adapter are set in onCreate, and every later read of them throws if they are still unset.
 */
public final class PremiumPlanActivity extends BaseActivity {
    /**
     * Starting position constant. onCreate never reads it.
     */
    public static final int DEFAULT_INDEX = 0;
    public ActivityPremiumPurchaseBinding binding;
    public SubscriptionAdapter adapter;
    /**
     * The view model is created lazily without synchronization, so it should only be read from the
     * main thread, as onCreate and getViewModel do.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 8));
    /**
     * The repository is created lazily under a lock, so the first thread to ask builds it and
     * every later reader gets that same instance.
     */
    public final Lazy subscriptionRepository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryInitializer(this, 3));

    @Override
    public final void onBackPressed() {
        // The back press goes to the superclass first, so the analytics event is logged after the
        // screen has started finishing.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("PREMIUM_PLAN_CLICK_BACK", bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "source" extra says where the screen was opened from. A missing extra becomes an
        // empty string, so the launch event always carries a "source" key.
        String stringExtra = getIntent().getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Bundle bundle2 = new Bundle();
        bundle2.putAll(BundleKt.bundleOf(new Pair("source", stringExtra)));
        FirebaseAnalytics.getInstance(this).logEvent("PREMIUM_PLAN_LAUNCH", bundle2);
        // The layout is inflated without a parent, and setContentView attaches it further down.
        // Each required view is then looked up in turn, and i records the id being checked so the
        // final exception can name it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_premium_purchase, null, false);
        int i = R.id.backdropPager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.backdropPager);
        if (viewPager2 != null) {
            i = R.id.backdropSliderIndicator;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.backdropSliderIndicator);
            if (linearLayout != null) {
                i = R.id.bottom_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_container);
                if (frameLayout != null) {
                    i = R.id.btnSubscribe;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnSubscribe);
                    if (appCompatButton != null) {
                        i = R.id.feedback;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.feedback);
                        if (textView != null) {
                            i = R.id.groupNotPurchased;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.groupNotPurchased);
                            if (linearLayout2 != null) {
                                i = R.id.groupPurchased;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.groupPurchased);
                                if (linearLayout3 != null) {
                                    i = R.id.ibClose;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ibClose);
                                    if (imageView != null) {
                                        i = R.id.ivCheck1Icon;
                                        // These views are only checked for presence and are not
                                        // kept in the binding. A layout without any one of them
                                        // still fails at startup.
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivCheck1Icon)) != null) {
                                            i = R.id.ivProLogo;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivProLogo)) != null) {
                                                i = R.id.layoutPremiumContent;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutPremiumContent)) != null) {
                                                    i = R.id.layoutPremiumContent2;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutPremiumContent2)) != null) {
                                                        i = R.id.layoutPremiumContent3;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutPremiumContent3)) != null) {
                                                            i = R.id.rvSubscription;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvSubscription);
                                                            if (recyclerView != null) {
                                                                i = R.id.scrollView;
                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView);
                                                                if (nestedScrollView != null) {
                                                                    i = R.id.tvCurrentSubscription;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCurrentSubscription);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tvDivider;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDivider);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tvNextBillingDate;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNextBillingDate);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tvPremiumSubTitle;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPremiumSubTitle)) != null) {
                                                                                    i = R.id.tvPremiumTitle;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPremiumTitle)) != null) {
                                                                                        i = R.id.tvPurchaseGuideline;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPurchaseGuideline);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tvSubscriptionAction;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionAction);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.tvTermAndPolicy;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTermAndPolicy);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.tv_view_detail;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_view_detail);
                                                                                                    if (textView8 != null) {
                                                                                                        // The binding takes only the views the screen uses,
                                                                                                        // and the root is cast to CoordinatorLayout. The
                                                                                                        // layout's root therefore has to stay a
                                                                                                        // CoordinatorLayout, or this cast throws.
                                                                                                        this.binding = new ActivityPremiumPurchaseBinding((CoordinatorLayout) inflate, viewPager2, linearLayout, frameLayout, appCompatButton, textView, linearLayout2, linearLayout3, imageView, recyclerView, nestedScrollView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                                        // Lay out behind a transparent status bar.
                                                                                                        Window window = getWindow();
                                                                                                        // Each window flag is given as a raw number. The
                                                                                                        // cleared flag and the added flag, together with the
                                                                                                        // system UI visibility value below, are the steps
                                                                                                        // for the transparent status bar named in the
                                                                                                        // comment above.
                                                                                                        window.clearFlags(67108864);
                                                                                                        window.addFlags(Integer.MIN_VALUE);
                                                                                                        window.getDecorView().setSystemUiVisibility(1024);
                                                                                                        // A color of 0 is fully transparent, so the content
                                                                                                        // shows through the status bar.
                                                                                                        window.setStatusBarColor(0);
                                                                                                        SubscriptionRepository value = (SubscriptionRepository) this.subscriptionRepository.getValue();
                                                                                                        // The repository is handed to the holder before any
                                                                                                        // loader or observer runs, so the code that reads it
                                                                                                        // later finds it already set.
                                                                                                        SubscriptionHolder.bind(value);
                                                                                                        PremiumPlanController premiumPlanController = new PremiumPlanController();
                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding = this.binding;
                                                                                                        if (activityPremiumPurchaseBinding != null) {
                                                                                                            // The pager adapter and its page change callback
                                                                                                            // share one controller. That lets the callback act
                                                                                                            // on the same pages the pager shows.
                                                                                                            activityPremiumPurchaseBinding.pager.setAdapter(premiumPlanController);
                                                                                                            ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding2 = this.binding;
                                                                                                            if (activityPremiumPurchaseBinding2 != null) {
                                                                                                                // Adds a page change callback to the pager's callback list.
                                                                                                                BackdropPageCallback pageCallback = new BackdropPageCallback(this, premiumPlanController);
                                                                                                                activityPremiumPurchaseBinding2.pager.registerOnPageChangeCallback(pageCallback);
                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding3 = this.binding;
                                                                                                                if (activityPremiumPurchaseBinding3 != null) {
                                                                                                                    PremiumClickListener clickListener = new PremiumClickListener(this, 0);
                                                                                                                    activityPremiumPurchaseBinding3.subscribeButton.setOnClickListener(clickListener);
                                                                                                                    ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding4 = this.binding;
                                                                                                                    if (activityPremiumPurchaseBinding4 != null) {
                                                                                                                        // The content view is set only after the pager and
                                                                                                                        // the subscribe button are wired, so the first
                                                                                                                        // layout pass already has them.
                                                                                                                        setContentView(activityPremiumPurchaseBinding4.root);
                                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding5 = this.binding;
                                                                                                                        if (activityPremiumPurchaseBinding5 != null) {
                                                                                                                            PremiumClickListener clickListener2 = new PremiumClickListener(this, 1);
                                                                                                                            activityPremiumPurchaseBinding5.closeView.setOnClickListener(clickListener2);
                                                                                                                            // The plan adapter is built here, and the check of
                                                                                                                            // the adapter field further down depends on this
                                                                                                                            // assignment.
                                                                                                                            this.adapter = new SubscriptionAdapter(new DispatchLambda(this, 14));
                                                                                                                            ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding6 = this.binding;
                                                                                                                            if (activityPremiumPurchaseBinding6 != null) {
                                                                                                                                PremiumClickListener clickListener3 = new PremiumClickListener(this, 2);
                                                                                                                                activityPremiumPurchaseBinding6.termView.setOnClickListener(clickListener3);
                                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding7 = this.binding;
                                                                                                                                if (activityPremiumPurchaseBinding7 != null) {
                                                                                                                                    TextView feedback = activityPremiumPurchaseBinding7.feedback;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(feedback, "feedback");
                                                                                                                                    // The feedback and view detail links use the safe
                                                                                                                                    // click helper, while the subscribe, close and terms
                                                                                                                                    // views use plain click listeners.
                                                                                                                                    ViewUtils.setSafeClick(feedback, new PremiumPlanStateHandler(this, 1));
                                                                                                                                    ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding8 = this.binding;
                                                                                                                                    if (activityPremiumPurchaseBinding8 != null) {
                                                                                                                                        TextView textView9 = activityPremiumPurchaseBinding8.viewDetail;
                                                                                                                                        Intrinsics.checkNotNullExpressionValue(textView9, "tvViewDetail");
                                                                                                                                        ViewUtils.setSafeClick(textView9, new PremiumPlanStateHandler(this, 2));
                                                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding9 = this.binding;
                                                                                                                                        if (activityPremiumPurchaseBinding9 != null) {
                                                                                                                                            SubscriptionAdapter premiumPlanAdapter = this.adapter;
                                                                                                                                            if (premiumPlanAdapter != null) {
                                                                                                                                                activityPremiumPurchaseBinding9.planList.setAdapter(premiumPlanAdapter);
                                                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding10 = this.binding;
                                                                                                                                                if (activityPremiumPurchaseBinding10 != null) {
                                                                                                                                                    // An orientation of 1 means a vertical list of
                                                                                                                                                    // plans.
                                                                                                                                                    LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
                                                                                                                                                    activityPremiumPurchaseBinding10.planList.setLayoutManager(manager);
                                                                                                                                                    // The plan loader is launched on this activity's
                                                                                                                                                    // scope, so it fills the controller while the screen
                                                                                                                                                    // is live.
                                                                                                                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumPlanLoader(null, premiumPlanController, this));
                                                                                                                                                    MutableLiveData subscriptions = getViewModel().subscriptionState;
                                                                                                                                                    PremiumPlanStateHandler observer = new PremiumPlanStateHandler(this, 0);
                                                                                                                                                    // The observer is tied to this activity's lifecycle,
                                                                                                                                                    // so it only gets updates while the screen is active
                                                                                                                                                    // and is removed when the screen is destroyed.
                                                                                                                                                    subscriptions.observe(this, new FunctionObserver(1, observer));
                                                                                                                                                    PremiumPlanViewModel vm = getViewModel();
                                                                                                                                                    String str = "";
                                                                                                                                                    String type;
                                                                                                                                                    // This blocks the main thread until the pro status
                                                                                                                                                    // check returns. A pro user gets a PRO subscription
                                                                                                                                                    // whose lifetime flag comes from stored prefs.
                                                                                                                                                    // Anyone else gets a STANDARD subscription with the
                                                                                                                                                    // flag set to false. In both cases a missing stored
                                                                                                                                                    // type becomes an empty string.
                                                                                                                                                    Subscription plan = ((Boolean) ProStatusChecker.runBlocking(new ProStatusChecker(null))).booleanValue() ? new Subscription(PremiumPlan.PRO, (type = Prefs.getString(Prefs.get(), "SUBSCRIPTION_TYPE")) != null ? type : str, Boolean.TRUE.equals(Boolean.valueOf(Prefs.getBoolean("IS_LIFETIME", false, Prefs.get()))), 8) : new Subscription(PremiumPlan.STANDARD, (type = Prefs.getString(Prefs.get(), "SUBSCRIPTION_TYPE")) != null ? type : str, false, 12);
                                                                                                                                                    // The state is seeded from local prefs right away,
                                                                                                                                                    // so the screen shows a plan before the remote load
                                                                                                                                                    // below finishes.
                                                                                                                                                    vm.subscriptionState.setValue(plan);
                                                                                                                                                    PremiumPlanViewModel vm2 = getViewModel();
                                                                                                                                                    // The load runs on the view model's own scope, so it
                                                                                                                                                    // is not cancelled when the activity is rebuilt.
                                                                                                                                                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionLoader(vm2, null));
                                                                                                                                                    vm2.refresh();
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                                // Each of these branches throws because a field that
                                                                                                                                                // should already be set is still unset. The call is
                                                                                                                                                // always followed by throw null, so none of these
                                                                                                                                                // paths returns normally.
                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is only reached when a required view is missing from the layout. The message gives
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final PremiumPlanViewModel getViewModel() {
        // Returns the lazily created view model. The first call builds it, and every later call
        // returns the same instance.
        return (PremiumPlanViewModel) this.viewModel.getValue();
    }
}
