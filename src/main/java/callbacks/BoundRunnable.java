package callbacks;

import android.net.Uri;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 21: background removal of an image handed to the home screen.
 */
public final class BoundRunnable implements Function0<Unit> {
    public final int kind;
    public final HomeActivity activity;
    public final Uri uri;

    public BoundRunnable(int kind, HomeActivity activity, Uri uri) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public Unit invoke() {
        // Always starts background removal from activity, whatever kind holds.
        HomeActivity.startRemoveBackground(activity, uri);
        return Unit.INSTANCE;
    }
}
