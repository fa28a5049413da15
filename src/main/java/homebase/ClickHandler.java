package homebase;

import android.content.Intent;
import android.view.View;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;

/**
 * The home action button: pick an image in the app's picker to cut out.
 */
public final class ClickHandler implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public ClickHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind launches the same picker; the result arrives in imagePickerLauncher's
        // callback.
        activity.imagePickerLauncher.launch(new Intent(activity, ImagePickerActivity.class));
    }
}
