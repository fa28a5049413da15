package ixvelio.app.magiccut.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.repository.SubscriptionRepository;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import ixvelio.app.magiccut.screen.setting.SettingActivity;
import ixvelio.app.magiccut.util.ProStatusChecker;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test opens the screens with Robolectric. The store's purchases are made through
 * BillingClient inside the test, and the plan is stored in the "snap_edit" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPlanActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<PremiumPlanActivity> controller;

    /** The premium screen as the settings' unlock-pro row opens it. */
    private PremiumPlanActivity open() {
        // Opens the screen through the settings row, so it gets the intent and extras that
        // settings sends, not a hand-built one.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.bannerUnlockPro).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        controller = Robolectric.buildActivity(PremiumPlanActivity.class, intent).setup();
        PremiumPlanActivity activity = controller.get();
        // Either outcome ends the wait. An owned plan shows the purchased group and hides the plan
        // list instead of filling it.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rvSubscription)).getChildCount() > 0 || activity.findViewById(R.id.groupPurchased).isShown());
        return activity;
    }

    /** Runs the main looper until the condition holds; the store answers on a background thread. */
    private static void waitFor(BooleanSupplier condition) {
        // Waits at most 200 rounds of about 10 ms, roughly two seconds. On timeout it returns
        // without failing, so the caller's assertions report it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs main-looper work posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(PremiumPlanActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvSubscription);
        // Only rows laid out as children are searched, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches by prefix, so a name with text after it still matches. The first matching
            // row wins.
            if (((TextView) row.findViewById(R.id.tvSubscriptionName)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean isPro() {
        return ProStatusChecker.runBlocking(new ProStatusChecker(null));
    }

    /** A purchase made in the store outside this screen (another device, or before a reinstall). */
    private void buyInTheStore(Activity buyer, String productId) throws InterruptedException {
        SubscriptionRepository store = new SubscriptionRepository(context);
        // The products must be loaded before getProducts() holds a value to pick from.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.loadProducts(continuation));
        // Without this approval the next purchase fails, as unpaidSubscribeFailsAndUnlocksNothing
        // checks.
        BillingClient.approveNextPurchase(context);
        // findFirst().get() throws if no loaded product has this id.
        store.subscribe(buyer, store.getProducts().getValue().stream().filter(p -> p.getProductId().equals(productId)).findFirst().get());
    }

    @Test
    public void listsTheStorePlansWithTheBestOneChosenAndItsPrompt() {
        PremiumPlanActivity activity = open();

        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvSubscription)).getAdapter().getItemCount());
        assertTrue(row(activity, "Yearly").findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals(View.VISIBLE, row(activity, "Yearly").findViewById(R.id.tvPromoted).getVisibility());
        assertFalse(row(activity, "Weekly").findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals("Free for 3 days, then $29.99 yearly", text(activity, R.id.tvPurchaseGuideline));
        assertEquals("Start free trial", text(activity, R.id.btnSubscribe));
        // Advances the clock a full second, past the half-second lock, so the tap is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the link takes no tap within half a second of the last
        activity.findViewById(R.id.tv_view_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View detail = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("Free for 3 days, then $29.99 yearly", ((TextView) detail.findViewById(R.id.tvPurchaseGuideline)).getText().toString());
        // Turning the device closes the detail and leaves the plan list.
        controller.recreate();
        // The controller now holds a new activity, so the old reference is replaced next.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
        activity = controller.get();
        waitFor(() -> ((RecyclerView) controller.get().findViewById(R.id.rvSubscription)).getChildCount() > 0);
        // The new activity has its own half-second lock, so the clock is advanced again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_view_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        // Returns to the plan list so the row tap below reaches the activity.
        detail.findViewById(R.id.tvViewAllPlans).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        row(activity, "Monthly").performClick();
        assertEquals("$3.99 for 1 month, then $7.99/1 month", text(activity, R.id.tvPurchaseGuideline));
        assertEquals("Subscribe", text(activity, R.id.btnSubscribe));
    }

    @Test
    public void unpaidSubscribeFailsAndUnlocksNothing() {
        PremiumPlanActivity activity = open();

        activity.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.popup_purchase_failed_title), ((TextView) activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tvTitle)).getText().toString());
        // No RESULT_OK, so whoever opened the screen sees no purchase.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(isPro());
    }

    @Test
    public void restoreTakesInAPurchaseMadeElsewhere() throws InterruptedException {
        PremiumPlanActivity activity = open();
        // The screen isn't told of this purchase. It only shows up after restore.
        buyInTheStore(activity, "magiccut.yearly");
        assertFalse(activity.findViewById(R.id.groupPurchased).isShown());

        // Triggers the restore, which reads the purchase back from the store.
        activity.findViewById(R.id.tvSubscriptionAction).performClick();
        waitFor(() -> activity.findViewById(R.id.groupPurchased).isShown());
        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Yearly"), text(activity, R.id.tvCurrentSubscription));
        assertEquals(View.GONE, activity.findViewById(R.id.rvSubscription).getVisibility());
    }

    @Test
    public void anOwnedPlanShowsWithItsNextBillingDate() throws InterruptedException {
        // Bought before the screen opens, with a plain activity as the buyer.
        buyInTheStore(Robolectric.buildActivity(Activity.class).setup().get(), "magiccut.monthly");
        // Clearing the preferences means the owned plan on opening comes from the store, not from
        // a stored plan. The expiry read below was written back by the screen.
        context.getSharedPreferences("snap_edit", 0).edit().clear().commit();
        PremiumPlanActivity activity = open();

        assertTrue(activity.findViewById(R.id.groupPurchased).isShown());
        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Monthly"), text(activity, R.id.tvCurrentSubscription));
        long end = context.getSharedPreferences("snap_edit", 0).getLong("SUBSCRIPTION_EXPIRED_AT", 0L);
        assertTrue(end > System.currentTimeMillis());
        // Formatted with the default locale, so the expected text follows the machine's locale.
        assertEquals(activity.getString(R.string.premium_plan_next_billing_date, new SimpleDateFormat("MMM dd, yyyy").format(new Date(end))), text(activity, R.id.tvNextBillingDate));
        assertTrue(isPro());
    }

    @Test
    public void homeShowsTheProBadgeOnceASubscriptionHasEnded() {
        // Expiry one second in the past: a stored plan type with an ended date doesn't make the
        // user pro.
        context.getSharedPreferences("snap_edit", 0).edit().putString("SUBSCRIPTION_TYPE", "Monthly").putLong("SUBSCRIPTION_EXPIRED_AT", System.currentTimeMillis() - 1000L).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertFalse(isPro());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivProBadgeSetting).getVisibility());
    }
}
