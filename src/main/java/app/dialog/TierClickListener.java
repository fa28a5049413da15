/*
 * Handles taps on TierSelectDialog's two tier options: tierIndex 0 is the standard tier and any
 * other value the pro tier. Both branches build a Bundle holding tier and service_mode and pass
 * it, named POPUP_SELECT_TIER_TAP, to pb.a_2.a().a.b. They then act through the dialog's listener
 * if one is set, and dismiss the dialog in every case. Standard hands a DownloadConfirmCoroutine
 * carrying onConfirmed to e_2.l on the editor activity. Pro stores onConfirmed on the activity and
 * launches the premium-plan intent.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import editor.DownloadConfirmCoroutine;
import app.editor.layer.DownloadDialogParams;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;
import util.AppContextProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class TierClickListener implements View.OnClickListener {
    /**
     * 0 selects the standard branch; every other value runs the default, pro branch.
     */
    public final int tierIndex;
    public final TierSelectDialog screen;

    public TierClickListener(TierSelectDialog tierSelectDialog, int tierIndex) {
        this.tierIndex = tierIndex;
        this.screen = tierSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TierSelectDialog tierSelectDialog = this.screen;
        switch (this.tierIndex) {
            case 0:
                int i3 = TierSelectDialog.NO_ARG;
                Intrinsics.checkNotNullParameter(tierSelectDialog, "this$0");
                Pair[] pairs = {new Pair("tier", "standard"), new Pair("service_mode", tierSelectDialog.getServiceName())};
                new Bundle();
                Bundle parameters = new Bundle();
                // session_id is put before putAll, so a pair with the same key would replace it;
                // tier and service_mode do not clash with it.
                parameters.putString("session_id", "");
                parameters.putAll(com.bumptech.glide.e_2.c(pairs));
                pb.a_2.a().a.b(null, "POPUP_SELECT_TIER_TAP", parameters, false);
                // With no listener set, only the Bundle step and dismiss run.
                DownloadDialogParams downloadDialogParams = tierSelectDialog.listener;
                if (downloadDialogParams != null) {
                    int i4 = LayerEditorActivity.DEFAULT_INDEX;
                    LayerEditorActivity layerEditorActivity = downloadDialogParams.activity;
                    // getClass() throws NullPointerException here if the listener carries a null
                    // activity, before the coroutine is handed over.
                    layerEditorActivity.getClass();
                    com.bumptech.glide.e_2.l(layerEditorActivity).g(new DownloadConfirmCoroutine(downloadDialogParams.onConfirmed, layerEditorActivity, null));
                }
                tierSelectDialog.dismiss();
                break;
            default:
                int i5 = TierSelectDialog.NO_ARG;
                Intrinsics.checkNotNullParameter(tierSelectDialog, "this$0");
                Pair[] pairs2 = {new Pair("tier", "pro"), new Pair("service_mode", tierSelectDialog.getServiceName())};
                new Bundle();
                Bundle parameters2 = new Bundle();
                parameters2.putString("session_id", "");
                parameters2.putAll(com.bumptech.glide.e_2.c(pairs2));
                pb.a_2.a().a.b(null, "POPUP_SELECT_TIER_TAP", parameters2, false);
                DownloadDialogParams downloadDialogParams2 = tierSelectDialog.listener;
                if (downloadDialogParams2 != null) {
                    kotlin.jvm.functions.Function0 onConfirmed = downloadDialogParams2.onConfirmed;
                    LayerEditorActivity textToImage = downloadDialogParams2.activity;
                    // onConfirmed is stored on the activity before the intent, tagged
                    // select_save_option by createPremiumIntent, is launched.
                    textToImage.setCachedMenuState(onConfirmed);
                    int i6 = PremiumPlanActivity.DEFAULT_INDEX;
                    Intent intent = AppContextProvider.createPremiumIntent(textToImage, "select_save_option");
                    textToImage.getImagePickerLauncher().launch(intent);
                }
                // Both branches end here, whether or not a listener was set.
                tierSelectDialog.dismiss();
                break;
        }
    }
}
