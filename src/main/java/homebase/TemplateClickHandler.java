package homebase;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Home with a cut-out: 0 image tap (cut the photo out again), 1 back, 2 the template categories to
 * show, 3 the new cut-out.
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
            activity.removeImageLauncher.launch(new Intent(activity, RemovingBackgroundActivity.class).setData(cutout.getOriginalUri()));
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object categories, Continuation<? super Unit> continuation) {
        activity.getRecyclerView().getHomeServiceEpoxyController().setItems((List<HomeTemplateCategory>) categories);
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        RemovingImageData cutout = result.getData() == null ? null : result.getData().getParcelableExtra("data");
        if (result.getResultCode() == Activity.RESULT_OK && cutout != null) {
            ((HomeTemplateViewModel) activity.getViewModel()).stateFlow.setValue(cutout);
        }
    }
}
