package homebase;

import android.content.Intent;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 0: pick the image for the selected template. 1: the start action, run once the update prompt is
 * out of the way: handle the launch intent as a new one.
 */
public final class PendingAction implements Function0<Unit> {
    public final HomeActivity activity;
    public final int kind;

    public PendingAction(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            // Picking goes through the same launcher as the home button.
            activity.imagePickerLauncher.launch(new Intent(activity, ImagePickerActivity.class));
        } else {
            // The intent the activity started with goes through onNewIntent again, as a later
            // intent would.
            activity.onNewIntent(activity.getIntent());
        }
        return Unit.INSTANCE;
    }
}
