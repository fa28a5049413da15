/*
 * Adapts five different callbacks into one Function2, picking the target by an integer kind that
 * is fixed at construction. The constructor derives an owner class, a method name and a JVM
 * signature string from kind and passes them to the superclass, so each instance describes one
 * method bound to its receiver. invoke switches on the same kind. Kind 0 passes a list of
 * subscription statuses to PremiumPlanViewModel, kinds 1 to 3 route an ErrorState through
 * handleError, and kind 4 draws a MainEditorUiModel onto RemoveBackgroundMainEditorFragment's
 * views. Each branch casts the receiver without a check, so the receiver must have the type its
 * kind expects.
 */
package premium;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import state.ErrorState;
import base.RecoverableError;

import callback.ErrorCallback;

import editor.MainEditorUiModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import base.BaseActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import ixvelio.app.magiccut.MagicCutApplication;

public final class DelegatingRefFunction extends uh.a_2 implements Function2 {
   /**
    * Read by invoke and by handleError, so it must agree with the receiver type that ownerOf picks
    * for the same kind.
    */
   public final int kind;

   public DelegatingRefFunction(Object receiver, int kind) {
      // The static helpers run before the superclass constructor, so the metadata comes from kind
      // alone. Kinds 1 to 3 map to handleError, kind 4 maps to updateUi, and any other kind maps
      // to onSubscriptionStatus.
      super(receiver, ownerOf(kind), nameOf(kind), signatureOf(kind));
      this.kind = kind;
   }

   private static Class<?> ownerOf(int kind) {
      if (kind == 1) {
         return CropImageFragment.class;
      } else if (kind != 2 && kind != 3 && kind != 4) {
         return PremiumPlanViewModel.class;
      } else {
         return RemoveBackgroundMainEditorFragment.class;
      }
   }

   private static String nameOf(int kind) {
      if (kind != 1 && kind != 2 && kind != 3) {
         return kind == 4 ? "updateUi" : "onSubscriptionStatus";
      } else {
         return "handleError";
      }
   }

   private static String signatureOf(int kind) {
      if (kind != 1 && kind != 2 && kind != 3) {
         if (kind == 4) {
            return "updateUi(Lsnapedit/app/magiccut/screen/removebg/editor/MainEditorUiModel;)V";
         } else {
            return "onSubscriptionStatus(Ljava/util/List;)V";
         }
      } else {
         return "handleError(Lsnapedit/app/magiccut/screen/base/ErrorState;)V";
      }
   }

   /**
    * The second argument is ignored, and every branch returns Unit. A value whose type does not
    * match the branch's cast throws ClassCastException.
    */
   public final Object invoke(Object value, Object completion) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object receiver = this.c;
      switch (kind) {
         case 0:
            List statuses = (List)value;
            PremiumPlanViewModel viewModel = (PremiumPlanViewModel)receiver;
            // The first status pair, or null when the list is empty, becomes the default plan
            // before the whole list goes to a SubscriptionStatusTask started in the view model's
            // scope.
            viewModel.setDefaultPlan((Pair)CollectionsKt.firstOrNull(statuses));
            zb.b1_2.B(ViewModelKt.getViewModelScope(viewModel), null, 0, new SubscriptionStatusTask(statuses, null, viewModel), 3);
            return unit;
         case 1:
            // Kinds 1 to 3 all delegate, and handleError switches on kind again to choose the
            // behaviour.
            handleError((ErrorState)value);
            return unit;
         case 2:
            handleError((ErrorState)value);
            return unit;
         case 3:
            handleError((ErrorState)value);
            return unit;
         default:
            MainEditorUiModel model = (MainEditorUiModel)value;
            RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment)receiver;
            Bitmap initialImage = model.initialImage;
            // A null bitmap leaves the editor's current image or mask in place instead of clearing
            // it.
            if (initialImage != null) {
               fragment.binding.editorView.setInitialImageBitmap(initialImage);
            }

            Bitmap mask = model.mask;
            if (mask != null) {
               fragment.binding.editorView.setMaskBitmap(mask);
            }

            fragment.binding.editorView.setBrushMode(model.brushMode);
            Bitmap originalImage = model.initialImage;
            // Save is enabled only while the model carries an initial image.
            boolean hasImage = originalImage != null;
            fragment.binding.btnSave.setEnabled(hasImage);
            if (model.saved) {
               FragmentActivity activity = fragment.getActivity();
               BaseActivity baseActivity = null;
               if (activity instanceof BaseActivity) {
                  baseActivity = (BaseActivity)activity;
               }

               // The message is shown only when the host activity is a BaseActivity, but the rest
               // of the saved handling runs either way.
               if (baseActivity != null) {
                  BaseActivity.showMessage(baseActivity, model.savedMessage);
               }

               // Clear the saved flag in the UI state
               kotlinx.coroutines.flow.MutableStateFlow uiState = fragment.getViewModel().uiState;
               Object current;
               // The loop retries compareAndSet against the newest value until it succeeds, so a
               // concurrent change to uiState is not overwritten. Once the saved flag is cleared,
               // the next emission skips this branch.
               while (!uiState.compareAndSet(current = uiState.getValue(),
                       MainEditorUiModel.copy$default((MainEditorUiModel)current, null, null, null, null, null, null, null, 383))) {
               }

               // Each save raises two counters in the snap_edit preferences, one for
               // remove-background saves and one overall. A missing key reads as 0, so the first
               // save stores 1.
               int removeBgCount = MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1;
               MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_REMOVE_BG_IMAGE_COUNT", removeBgCount).apply();
               int savedCount = MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0) + 1;
               MagicCutApplication.getContext().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply();
            }

            // Uses the initial image read before the saved branch, and a null bitmap empties the
            // view.
            fragment.binding.originalImage.setImageBitmap(originalImage);
            AppCompatImageView cutoutImage = fragment.binding.cutoutImage;
            Uri cutoutUri = model.cutoutUri;
            cutoutImage.setImageURI(cutoutUri);
            View cutoutView = fragment.binding.cutoutImage;
            // The cutout image and its layer label are both set to GONE when there is no cutout
            // URI, so they take no layout space.
            cutoutView.setVisibility(cutoutUri != null ? View.VISIBLE : View.GONE);
            View cutoutLayerLabel = fragment.binding.tvCutoutLayer;
            cutoutLayerLabel.setVisibility(cutoutUri != null ? View.VISIBLE : View.GONE);
            return unit;
      }
   }

   /**
    * invoke reaches this method only for kinds 1 to 3. Kind 1 shows the error itself, and every
    * other kind passes it to the editor fragment's static handler.
    */
   public final Unit handleError(ErrorState error) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object receiver = this.c;
      switch (kind) {
         case 1:
            Fragment fragment = (CropImageFragment)receiver;
            // On the crop screen an error that is not a RecoverableError is dropped, and so is any
            // error when the activity is not a BaseActivity.
            if (error instanceof RecoverableError) {
               FragmentActivity activity = fragment.getActivity();
               BaseActivity baseActivity;
               if (activity instanceof BaseActivity) {
                  baseActivity = (BaseActivity)activity;
               } else {
                  baseActivity = null;
               }

               if (baseActivity != null) {
                  RecoverableError recoverableError = (RecoverableError)error;
                  // The ErrorCallback holds the fragment and the original error and is passed as
                  // showError's third argument.
                  ErrorCallback retry = new ErrorCallback(6, fragment, error);
                  baseActivity.showError(recoverableError, null, retry);
               }
            }
            return unit;
         case 2:
            RemoveBackgroundMainEditorFragment.handleError((RemoveBackgroundMainEditorFragment)receiver, error);
            return unit;
         default:
            RemoveBackgroundMainEditorFragment.handleError((RemoveBackgroundMainEditorFragment)receiver, error);
            return unit;
      }
   }
}
