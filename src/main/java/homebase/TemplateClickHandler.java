package homebase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.background.BackgroundActivity;

import java.util.List;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Home with a cut-out: 0 image tap (refine the cut-out of its photo), 1 back, 2 the template categories
 * to show, 3 the refined cut-out (the result's data Uri, a PNG) becomes the screen's cut-out.
 */
public final class TemplateClickHandler implements Function1<View, Unit>, FlowCollector<Object>, ActivityResultCallback<ActivityResult> {
    public final HomeTemplateActivity activity;
    public final int kind;

    public TemplateClickHandler(HomeTemplateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 0) {
            RemovingImageData cutout = ((HomeTemplateViewModel) activity.getViewModel()).stateFlow.getValue();
            // The screen's cut-out must be set before this tap; refining starts from its original
            // photo, not the earlier cut-out.
            activity.removeImageLauncher.launch(new Intent(activity, BackgroundActivity.class).setData(cutout.getOriginalUri()));
        } else {
            // Every kind other than 0 closes the screen.
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object categories, Continuation<? super Unit> continuation) {
        // The cast holds for templateEvents, which emits List<HomeTemplateCategory>.
        activity.getRecyclerView().getHomeServiceEpoxyController().setItems((List<HomeTemplateCategory>) categories);
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Uri refined = result.getData() == null ? null : result.getData().getData();
        // A cancelled or empty refine keeps the current cut-out.
        if (result.getResultCode() != Activity.RESULT_OK || refined == null) {
            return;
        }
        MutableStateFlow<RemovingImageData> cutout = ((HomeTemplateViewModel) activity.getViewModel()).stateFlow;
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Reads the PNG's width and height without decoding pixels; if the file cannot be read,
        // both stay -1.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(refined.getPath(), size);
        // The original Uri is kept, so a later refine again starts from the first photo.
        cutout.setValue(new RemovingImageData(cutout.getValue().getOriginalUri(), refined.getPath(), size.outWidth, size.outHeight));
    }
}
