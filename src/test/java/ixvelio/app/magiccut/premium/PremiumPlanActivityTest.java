package ixvelio.app.magiccut.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import ixvelio.app.magiccut.util.ProStatusChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumPlanActivityTest {
    private PremiumPlanActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumPlanActivity.class).putExtra("source", "select_save_option");
        PremiumPlanActivity activity = Robolectric.buildActivity(PremiumPlanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(PremiumPlanActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvSubscription);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvSubscriptionName)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private boolean isPro() {
        return ProStatusChecker.runBlocking(new ProStatusChecker(null));
    }

    @Test
    public void listsTheStorePlansWithTheBestOneChosen() {
        PremiumPlanActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.rvSubscription);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(row(activity, "Yearly").findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals(View.VISIBLE, row(activity, "Yearly").findViewById(R.id.tvPromoted).getVisibility());
        assertFalse(row(activity, "Weekly").findViewById(R.id.subscriptionLayout).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupNotPurchased).getVisibility());
    }

    @Test
    public void unpaidSubscribeFailsAndUnlocksNothing() {
        PremiumPlanActivity activity = open();

        activity.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.popup_purchase_failed_title), ((TextView) activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.tvTitle)).getText().toString());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(isPro());
    }

    @Test
    public void paidPurchaseReturnsOkAndTurnsProOn() {
        PremiumPlanActivity activity = open();
        row(activity, "Monthly").performClick();

        BillingClient.approveNextPurchase(activity);
        activity.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(isPro());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPurchased).getVisibility());
        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Monthly"), ((TextView) activity.findViewById(R.id.tvCurrentSubscription)).getText().toString());
    }
}
