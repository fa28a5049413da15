package homebase;

import android.content.Intent;
import android.view.View;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 0 "Photo": pick a photo in the app's picker. 1 "Take photo": the picker goes straight to the
 * camera.
 */
public final class PhotoClickHandler implements Function1<View, Unit> {
    public final HomeActivity activity;
    public final int kind;

    public PhotoClickHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        // Both kinds open the same picker; KEY_TAKE_PHOTO is true for kind 1 and false for every
        // other kind.
        activity.galleryLauncher.launch(new Intent(activity, ImagePickerActivity.class).putExtra(ImagePickerActivity.KEY_TAKE_PHOTO, kind == 1));
        return Unit.INSTANCE;
    }
}
