/*
 * Builds and runs the premium plan screen. onCreate logs a launch event, inflates the layout and
 * checks that every required view exists, then wires the backdrop pager, the subscription list and
 * the click handlers. It then starts background loading for the pager and the plan list. Before
 * the view model loads anything, it seeds the view model's subscriptionState with a Subscription
 * built from the current pro status and stored preferences. The view model comes from
 * getViewModel(), and the binding and adapter fields are filled once in onCreate and read back
 * before each use.
 */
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
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import premium.BackdropPageCallback;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import app.coroutine.ViewBindings;

import startup.RepositoryInitializer;

import base.ViewModelInitializer;
import base.BaseActivity;

import kotlin.Pair;
import common.LazyMode;
import common.LazyValue;

import java.util.List;

import analytics.Analytics;

import checks.KotlinChecks;

import premium.PremiumClickListener;
import premium.PremiumFunction;
import premium.PremiumPlan;
import premium.SubscriptionAdapter;
import premium.PremiumPlanController;
import premium.PremiumPlanLoader;
import premium.PremiumPlanViewModel;
import premium.Subscription;
import premium.SubscriptionLoader;

import extensions.ViewUtils;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.util.ProStatusChecker;

import storage.Prefs;

import app.dispatch.DispatchLambda;

import coroutines.CoroutineBuilders;

import databinding.ActivityPremiumPurchaseBinding;

/**
 * Activity state lives in four instance fields: binding and adapter are assigned during onCreate,
 * and viewModel and subscriptionRepository are LazyValue holders built at construction but read
 * only when getValue() is called. Any code that runs before onCreate assigns binding finds it
 * null.
 */
public final class PremiumPlanActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the views looked up in onCreate. It stays null until every required view has been
     * found and the binding object has been constructed.
     */
    public ActivityPremiumPurchaseBinding binding;
    /**
     * Created in onCreate before it is attached to the plan list. The null check just before
     * setAdapter relies on this order.
     */
    public SubscriptionAdapter adapter;
    /**
     * Built with LazyMode.NONE and a ViewModelInitializer bound to this activity. getViewModel()
     * returns this holder's value cast to PremiumPlanViewModel.
     */
    public final LazyValue viewModel = ViewUtils.lazyOf(LazyMode.NONE, new ViewModelInitializer(this, 8));
    /**
     * Uses LazyMode.SYNCHRONIZED, unlike the view model holder. onCreate reads it once and passes
     * the result to SubscriptionHolder.bind.
     */
    public final LazyValue subscriptionRepository = ViewUtils.lazyOf(LazyMode.SYNCHRONIZED, new RepositoryInitializer(this, 3));

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Bundle bundle = new Bundle();
        Analytics.instance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_BACK", bundle, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The caller can pass a "source" extra naming where the screen was opened from. If it is
        // absent, the empty string is used, so the launch event still gets a non-null source
        // value.
        String stringExtra = getIntent().getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Bundle bundle2 = new Bundle();
        // The event parameters are copied into a fresh Bundle with putAll. Example: launched with
        // no extra, the event gets source = "".
        bundle2.putAll(e_2.c(new Pair("source", stringExtra)));
        Analytics.instance().tracker.logEvent(null, "PREMIUM_PLAN_LAUNCH", bundle2, false);
        // Inflated with no parent and attachToRoot false. The tree is not shown until
        // setContentView receives binding.root further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_premium_purchase, null, false);
        // i always holds the ID of the view being looked up. When a lookup returns null, control
        // drops out of the nested ifs to the final throw, which uses i to name the missing view.
        int i = R.id.backdropPager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findView(R.id.backdropPager, inflate);
        if (viewPager2 != null) {
            i = R.id.backdropSliderIndicator;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findView(R.id.backdropSliderIndicator, inflate);
            if (linearLayout != null) {
                i = R.id.bottom_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findView(R.id.bottom_container, inflate);
                if (frameLayout != null) {
                    i = R.id.btnSubscribe;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findView(R.id.btnSubscribe, inflate);
                    if (appCompatButton != null) {
                        i = R.id.feedback;
                        TextView textView = (TextView) ViewBindings.findView(R.id.feedback, inflate);
                        if (textView != null) {
                            i = R.id.groupNotPurchased;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findView(R.id.groupNotPurchased, inflate);
                            if (linearLayout2 != null) {
                                i = R.id.groupPurchased;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findView(R.id.groupPurchased, inflate);
                                if (linearLayout3 != null) {
                                    i = R.id.ibClose;
                                    ImageView imageView = (ImageView) ViewBindings.findView(R.id.ibClose, inflate);
                                    if (imageView != null) {
                                        i = R.id.ivCheck1Icon;
                                        // Checked for presence only. Like ivProLogo, the three
                                        // layoutPremiumContent layouts and the two premium title
                                        // texts, it is required to exist but is not kept in the
                                        // binding.
                                        if (((AppCompatImageView) ViewBindings.findView(R.id.ivCheck1Icon, inflate)) != null) {
                                            i = R.id.ivProLogo;
                                            if (((ImageView) ViewBindings.findView(R.id.ivProLogo, inflate)) != null) {
                                                i = R.id.layoutPremiumContent;
                                                if (((LinearLayout) ViewBindings.findView(R.id.layoutPremiumContent, inflate)) != null) {
                                                    i = R.id.layoutPremiumContent2;
                                                    if (((LinearLayout) ViewBindings.findView(R.id.layoutPremiumContent2, inflate)) != null) {
                                                        i = R.id.layoutPremiumContent3;
                                                        if (((LinearLayout) ViewBindings.findView(R.id.layoutPremiumContent3, inflate)) != null) {
                                                            i = R.id.rvSubscription;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findView(R.id.rvSubscription, inflate);
                                                            if (recyclerView != null) {
                                                                i = R.id.scrollView;
                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findView(R.id.scrollView, inflate);
                                                                if (nestedScrollView != null) {
                                                                    i = R.id.tvCurrentSubscription;
                                                                    TextView textView2 = (TextView) ViewBindings.findView(R.id.tvCurrentSubscription, inflate);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tvDivider;
                                                                        TextView textView3 = (TextView) ViewBindings.findView(R.id.tvDivider, inflate);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tvNextBillingDate;
                                                                            TextView textView4 = (TextView) ViewBindings.findView(R.id.tvNextBillingDate, inflate);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tvPremiumSubTitle;
                                                                                if (((TextView) ViewBindings.findView(R.id.tvPremiumSubTitle, inflate)) != null) {
                                                                                    i = R.id.tvPremiumTitle;
                                                                                    if (((TextView) ViewBindings.findView(R.id.tvPremiumTitle, inflate)) != null) {
                                                                                        i = R.id.tvPurchaseGuideline;
                                                                                        TextView textView5 = (TextView) ViewBindings.findView(R.id.tvPurchaseGuideline, inflate);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tvSubscriptionAction;
                                                                                            TextView textView6 = (TextView) ViewBindings.findView(R.id.tvSubscriptionAction, inflate);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.tvTermAndPolicy;
                                                                                                TextView textView7 = (TextView) ViewBindings.findView(R.id.tvTermAndPolicy, inflate);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.tv_view_detail;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findView(R.id.tv_view_detail, inflate);
                                                                                                    if (textView8 != null) {
                                                                                                        // The inflated root is cast to CoordinatorLayout, so
                                                                                                        // a layout with a different root type fails here
                                                                                                        // with ClassCastException. The binding gets the root
                                                                                                        // plus the 17 views kept from the lookups above.
                                                                                                        this.binding = new ActivityPremiumPurchaseBinding((CoordinatorLayout) inflate, viewPager2, linearLayout, frameLayout, appCompatButton, textView, linearLayout2, linearLayout3, imageView, recyclerView, nestedScrollView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                                        // Lay out behind a transparent status bar.
                                                                                                        Window window = getWindow();
                                                                                                        // Clears the platform's translucent-status window
                                                                                                        // flag, then adds the flag that lets the window draw
                                                                                                        // system bar backgrounds. setStatusBarColor only
                                                                                                        // takes effect with that second flag set.
                                                                                                        window.clearFlags(67108864);
                                                                                                        window.addFlags(Integer.MIN_VALUE);
                                                                                                        // Asks for content to be laid out as if fullscreen,
                                                                                                        // so it extends under the status bar. Colour 0 then
                                                                                                        // makes the bar fully transparent over it.
                                                                                                        window.getDecorView().setSystemUiVisibility(1024);
                                                                                                        window.setStatusBarColor(0);
                                                                                                        // Reading the value here creates the repository if
                                                                                                        // it does not exist yet. It is handed to
                                                                                                        // SubscriptionHolder.bind before any loader or view
                                                                                                        // model work starts below.
                                                                                                        SubscriptionRepository value = (SubscriptionRepository) this.subscriptionRepository.getValue();
                                                                                                        SubscriptionHolder.bind(value);
                                                                                                        // One controller instance serves three roles: pager
                                                                                                        // adapter, input to the page callback, and input to
                                                                                                        // PremiumPlanLoader. The pages they see therefore
                                                                                                        // come from the same object.
                                                                                                        PremiumPlanController premiumPlanController = new PremiumPlanController();
                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding = this.binding;
                                                                                                        // binding is read back from the field before each
                                                                                                        // use. If it is null, the matching else branch calls
                                                                                                        // throwUninitialized("binding"). Having been
                                                                                                        // assigned just above, it is set at each of these
                                                                                                        // reads here.
                                                                                                        if (activityPremiumPurchaseBinding != null) {
                                                                                                            activityPremiumPurchaseBinding.pager.setAdapter(premiumPlanController);
                                                                                                            ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding2 = this.binding;
                                                                                                            if (activityPremiumPurchaseBinding2 != null) {
                                                                                                                // Adds a page change callback to the pager's callback list.
                                                                                                                BackdropPageCallback pageCallback = new BackdropPageCallback(this, premiumPlanController);
                                                                                                                // The callback receives both this activity and the
                                                                                                                // controller, so it can react to page changes with
                                                                                                                // access to the pager's content.
                                                                                                                activityPremiumPurchaseBinding2.pager.registerOnPageChangeCallback(pageCallback);
                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding3 = this.binding;
                                                                                                                if (activityPremiumPurchaseBinding3 != null) {
                                                                                                                    // Each clickable view gets its own
                                                                                                                    // PremiumClickListener built with a distinct
                                                                                                                    // integer: 0 for the subscribe button, 1 for the
                                                                                                                    // close icon, 2 for the terms text.
                                                                                                                    PremiumClickListener clickListener = new PremiumClickListener(this, 0);
                                                                                                                    activityPremiumPurchaseBinding3.subscribeButton.setOnClickListener(clickListener);
                                                                                                                    ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding4 = this.binding;
                                                                                                                    if (activityPremiumPurchaseBinding4 != null) {
                                                                                                                        // The view tree becomes visible only here: after the
                                                                                                                        // pager adapter, page callback and subscribe
                                                                                                                        // listener are in place, but before the close,
                                                                                                                        // terms, feedback and detail handlers are added.
                                                                                                                        setContentView(activityPremiumPurchaseBinding4.root);
                                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding5 = this.binding;
                                                                                                                        if (activityPremiumPurchaseBinding5 != null) {
                                                                                                                            PremiumClickListener clickListener2 = new PremiumClickListener(this, 1);
                                                                                                                            activityPremiumPurchaseBinding5.closeView.setOnClickListener(clickListener2);
                                                                                                                            // The adapter is built with a DispatchLambda bound
                                                                                                                            // to this activity and is stored in the field. That
                                                                                                                            // lets the later setAdapter step and other members
                                                                                                                            // reach the same instance.
                                                                                                                            this.adapter = new SubscriptionAdapter(new DispatchLambda(this, 14));
                                                                                                                            ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding6 = this.binding;
                                                                                                                            if (activityPremiumPurchaseBinding6 != null) {
                                                                                                                                PremiumClickListener clickListener3 = new PremiumClickListener(this, 2);
                                                                                                                                activityPremiumPurchaseBinding6.termView.setOnClickListener(clickListener3);
                                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding7 = this.binding;
                                                                                                                                if (activityPremiumPurchaseBinding7 != null) {
                                                                                                                                    // The feedback and view-detail texts use
                                                                                                                                    // ViewUtils.setSafeClick with PremiumFunction
                                                                                                                                    // handlers, numbered 1 and 2, rather than a plain
                                                                                                                                    // OnClickListener. checkNotNullValue guards each
                                                                                                                                    // view under the given name before it is passed on.
                                                                                                                                    TextView feedback = activityPremiumPurchaseBinding7.feedback;
                                                                                                                                    KotlinChecks.checkNotNullValue(feedback, "feedback");
                                                                                                                                    ViewUtils.setSafeClick(feedback, new PremiumFunction(this, 1));
                                                                                                                                    ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding8 = this.binding;
                                                                                                                                    if (activityPremiumPurchaseBinding8 != null) {
                                                                                                                                        TextView textView9 = activityPremiumPurchaseBinding8.viewDetail;
                                                                                                                                        KotlinChecks.checkNotNullValue(textView9, "tvViewDetail");
                                                                                                                                        ViewUtils.setSafeClick(textView9, new PremiumFunction(this, 2));
                                                                                                                                        ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding9 = this.binding;
                                                                                                                                        if (activityPremiumPurchaseBinding9 != null) {
                                                                                                                                            SubscriptionAdapter premiumPlanAdapter = this.adapter;
                                                                                                                                            // adapter was assigned a few steps earlier, so this
                                                                                                                                            // check passes. The else branch reports "adapter" as
                                                                                                                                            // uninitialized instead of "binding".
                                                                                                                                            if (premiumPlanAdapter != null) {
                                                                                                                                                activityPremiumPurchaseBinding9.planList.setAdapter(premiumPlanAdapter);
                                                                                                                                                ActivityPremiumPurchaseBinding activityPremiumPurchaseBinding10 = this.binding;
                                                                                                                                                if (activityPremiumPurchaseBinding10 != null) {
                                                                                                                                                    // Orientation 1 is RecyclerView's vertical constant
                                                                                                                                                    // and reverseLayout is false, so plans stack top to
                                                                                                                                                    // bottom in adapter order.
                                                                                                                                                    LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
                                                                                                                                                    activityPremiumPurchaseBinding10.planList.setLayoutManager(manager);
                                                                                                                                                    // Starts PremiumPlanLoader with the same controller
                                                                                                                                                    // that backs the pager, plus this activity. It is
                                                                                                                                                    // launched through CoroutineBuilders.launch with the
                                                                                                                                                    // scope returned by e_2.l(this).
                                                                                                                                                    CoroutineBuilders.launch(e_2.l(this), null, 0, new PremiumPlanLoader(null, premiumPlanController, this), 3);
                                                                                                                                                    // The observer, PremiumFunction 0 wrapped in
                                                                                                                                                    // FunctionObserver, is registered on
                                                                                                                                                    // subscriptionState with this activity as owner.
                                                                                                                                                    // This happens before the initial Subscription is
                                                                                                                                                    // written on the next steps.
                                                                                                                                                    i0_2 subscriptions = getViewModel().subscriptionState;
                                                                                                                                                    PremiumFunction observer = new PremiumFunction(this, 0);
                                                                                                                                                    subscriptions.d(this, new FunctionObserver(1, observer));
                                                                                                                                                    PremiumPlanViewModel vm = getViewModel();
                                                                                                                                                    String str = "";
                                                                                                                                                    String type;
                                                                                                                                                    // The pro check runs through
                                                                                                                                                    // CoroutineBuilders.runBlocking, and its Boolean
                                                                                                                                                    // result picks the branch before the layout is
                                                                                                                                                    // shown. Example: pro is true, SUBSCRIPTION_TYPE is
                                                                                                                                                    // unset and IS_LIFETIME is true, which gives
                                                                                                                                                    // Subscription(PRO, "", c_2.V(true), 8). If pro is
                                                                                                                                                    // false, the result is Subscription(STANDARD, stored
                                                                                                                                                    // type or "", false, 12), and IS_LIFETIME is not
                                                                                                                                                    // read.
                                                                                                                                                    Subscription plan = ((Boolean) CoroutineBuilders.runBlocking(new ProStatusChecker(null))).booleanValue() ? new Subscription(PremiumPlan.PRO, (type = Prefs.getString(Prefs.get(), "SUBSCRIPTION_TYPE")) != null ? type : str, c_2.V(Boolean.valueOf(Prefs.getBoolean("IS_LIFETIME", false, Prefs.get()))), 8) : new Subscription(PremiumPlan.STANDARD, (type = Prefs.getString(Prefs.get(), "SUBSCRIPTION_TYPE")) != null ? type : str, false, 12);
                                                                                                                                                    // The seeded plan is written into subscriptionState
                                                                                                                                                    // before SubscriptionLoader is launched on the next
                                                                                                                                                    // lines. The screen therefore starts from stored
                                                                                                                                                    // preferences before any loaded data arrives.
                                                                                                                                                    vm.subscriptionState.f(plan);
                                                                                                                                                    PremiumPlanViewModel vm2 = getViewModel();
                                                                                                                                                    // SubscriptionLoader is launched in the view model's
                                                                                                                                                    // own scope, so its work is tied to the view model
                                                                                                                                                    // rather than the activity. refresh() is called only
                                                                                                                                                    // after that launch has been issued.
                                                                                                                                                    CoroutineBuilders.launch(KotlinChecks.scopeOf(vm2), null, 0, new SubscriptionLoader(vm2, null), 3);
                                                                                                                                                    vm2.refresh();
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                                // throw null makes this branch end abruptly in every
                                                                                                                                                // case. If throwUninitialized ever returned,
                                                                                                                                                // throwing null would itself raise a
                                                                                                                                                // NullPointerException.
                                                                                                                                                KotlinChecks.throwUninitialized("binding");
                                                                                                                                                throw null;
                                                                                                                                            }
                                                                                                                                            // Reached only when adapter is null at the moment it
                                                                                                                                            // is attached to the plan list.
                                                                                                                                            KotlinChecks.throwUninitialized("adapter");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                        KotlinChecks.throwUninitialized("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    KotlinChecks.throwUninitialized("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                KotlinChecks.throwUninitialized("binding");
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            KotlinChecks.throwUninitialized("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        KotlinChecks.throwUninitialized("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    KotlinChecks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                KotlinChecks.throwUninitialized("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            KotlinChecks.throwUninitialized("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        KotlinChecks.throwUninitialized("binding");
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
        // Reached when any lookup in the chain returns null, and i still holds that view's ID.
        // Example: if tvDivider were absent, the message would end with the resource name of
        // R.id.tvDivider. binding stays unassigned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final PremiumPlanViewModel getViewModel() {
        return (PremiumPlanViewModel) this.viewModel.getValue();
    }
}
