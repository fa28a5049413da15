package ixvelio.app.magiccut.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.developer.DeveloperActivity;
import ixvelio.app.magiccut.screen.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndDeveloperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the app reads; the tests write the plan and flags straight into it.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);

    private SettingActivity openSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent(context, SettingActivity.class)).setup().get();
        // Runs posted main-looper work so the views show the stored values.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void settingsShowTheStoredPlan() {
        // 86_400_000 ms is one day, so the plan is still running.
        prefs.edit().putString("SUBSCRIPTION_TYPE", "Yearly").putLong("SUBSCRIPTION_EXPIRED_AT", System.currentTimeMillis() + 86_400_000L).commit();
        SettingActivity activity = openSettings();

        assertEquals(activity.getString(R.string.premium_plan_current_subscription, "Yearly"), ((TextView) activity.findViewById(R.id.tvPlan)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerUnlockPro).getVisibility());

        prefs.edit().remove("SUBSCRIPTION_EXPIRED_AT").commit();
        // The open screen updates on idle without being reopened. With the expiry gone it shows
        // the standard plan.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_plan_standard), ((TextView) activity.findViewById(R.id.tvPlan)).getText().toString());
    }

    @Test
    public void unlockBannerOpensPremium() {
        SettingActivity activity = openSettings();

        View banner = activity.findViewById(R.id.bannerUnlockPro);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSale).getVisibility());
        banner.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compared by class name, taken from the started intent's component.
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", next.getComponent().getClassName());
        // The "source" extra names the entry point as "setting".
        assertEquals("setting", next.getStringExtra("source"));
    }

    @Test
    public void developerMenuClearsThePreferences() {
        // Values of two types, so the check covers every key, not one kind.
        prefs.edit().putString("COUNTRY_CODE", "VN").putBoolean("IS_LIFETIME", true).commit();
        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().get();

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuClearPrefs, 0);

        assertTrue(prefs.getAll().isEmpty());
    }
}
