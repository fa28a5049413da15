package app.developer;

import android.view.MenuItem;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.screen.developer.DeveloperActivity;

import kotlin.jvm.internal.Intrinsics;
import util.AppContextProvider;

/** Wipes the app's "snap_edit" shared preferences when the menu item is clicked. */
public final class ClearSharedPrefsListener implements MenuItem.OnMenuItemClickListener {

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Static reads that make sure both classes are initialized.
        int i = DeveloperActivity.CONSTANT;
        Intrinsics.checkNotNullParameter(menuItem, "it");
        MagicCutApplication application = MagicCutApplication.instance;
        // commit() writes synchronously on the UI thread, so the wipe is on disk before the
        // handler returns. Mode 0 is MODE_PRIVATE.
        AppContextProvider.getAppContext().getSharedPreferences("snap_edit", 0).edit().clear().commit();
        // Returning true marks the click as consumed, so no further handling runs.
        return true;
    }
}
