/*
 * Handles clicks on the developer screen by switching on an integer code fixed in the constructor,
 * so one class can serve several buttons. Each click acts on the activity the listener was built
 * with.
 */
package app.developer;

import android.app.Activity;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import ixvelio.app.magiccut.screen.developer.DeveloperActivity;

import kotlin.jvm.internal.Intrinsics;

/** Click handler for the developer screen: action 0 closes it, any other opens the IronSource test suite. */
public final class DeveloperActionListener implements View.OnClickListener {
    public final int action;
    public final DeveloperActivity activity;

    /**
     * The code is stored without checks, so any value other than 0, negatives included, takes the
     * test-suite branch.
     */
    public DeveloperActionListener(DeveloperActivity developerActivity, int i) {
        this.action = i;
        this.activity = developerActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity developerActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = DeveloperActivity.CONSTANT;
                // Throws if the stored activity is null, before finish is called.
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                developerActivity.finish();
                return;
            default:
                int i2 = DeveloperActivity.CONSTANT;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                IronSource.launchTestSuite(developerActivity);
                return;
        }
    }
}
