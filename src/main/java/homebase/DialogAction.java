package homebase;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import config.NetworkState;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.VersionConfig;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;

/**
 * Buttons of the update dialogs: 0 the forced update (opens the store and closes the app), 1 the
 * optional update (opens the store), 2 "later" (the dialog's dismissal goes on with the start).
 */
public final class DialogAction implements app.dialog.DialogAction {
    public final HomeActivity activity;
    public final int kind;

    public DialogAction(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String getLabel() {
        // Kinds 0 and 1 share the "update now" label.
        return activity.getString(kind == 2 ? R.string.home_update_later : R.string.home_update_now);
    }

    @Override
    public void onSelected(Dialog dialog) {
        if (kind == 2) {
            return;
        }
        VersionConfig config = NetworkState.getVersionConfig();
        // The config's url comes first; without a config or url, the store page of this package is
        // opened.
        String url = config != null && config.getUrl() != null ? config.getUrl() : "market://details?id=" + activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Only the forced update closes the activity after opening the store.
        if (kind == 0) {
            activity.finish();
        }
    }
}
