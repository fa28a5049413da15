package util;

import android.content.Context;
import android.content.Intent;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    /**
     * Both getters return the same MagicCutApplication context.
     */
    public static Context getContext() {
        return MagicCutApplication.getContext();
    }

    public static Context getAppContext() {
        return MagicCutApplication.getContext();
    }

    /** Opens the premium screen; source tells where from. */
    public static Intent createPremiumIntent(Context context, String source) {
        // Where the screen was opened from travels under the "source" extra key.
        return new Intent(context, PremiumPlanActivity.class).putExtra("source", source);
    }
}
