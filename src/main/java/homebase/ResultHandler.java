package homebase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

/**
 * 0 photo or camera and 1 picker: the image goes to background removal. 2 background removal:
 * the cut-out goes into the template picked before, or else to the home screen with a cut-out.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;
    public final int kind;

    public ResultHandler(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            // A cancelled pick or removal drops the template picked before it.
            activity.selectedTemplate = null;
            return;
        }
        Intent data = result.getData();
        if (kind == 2) {
            // A removal without a cut-out extra changes nothing and keeps the picked template.
            RemovingImageData cutout = data == null ? null : data.getParcelableExtra("data");
            if (cutout == null) {
                return;
            }
            Template template = activity.selectedTemplate;
            // Cleared before opening, so a template serves one cut-out only.
            activity.selectedTemplate = null;
            if (template != null) {
                activity.openWithCutout(template, cutout);
            } else {
                activity.startActivity(new Intent(activity, HomeTemplateActivity.class).putExtra("data", cutout));
            }
            return;
        }
        // Picker and camera both return the image as the data Uri; without one there is nothing to
        // remove.
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            HomeActivity.startRemoveBackground(activity, uri);
        }
    }
}
