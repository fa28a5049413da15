/*
 * Receives Dexter's answer to the request made by PermissionHelper and turns it into one boolean
 * for the caller's callback. A full grant reports true. Any other result reports false. When some
 * permission is permanently denied and the activity is at least started, it also shows a
 * PermissionDialog whose confirm action is an AppSettingsOpener built with the helper.
 */
package ixvelio.app.magiccut.screen.picker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dialog.PermissionDialog;

import java.util.List;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function1;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Function1 callback;
    public final PermissionHelper permissionHelper;

    public PermissionResultListener(Function1 callback, PermissionHelper permissionHelper) {
        this.callback = callback;
        this.permissionHelper = permissionHelper;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request without showing any rationale, so Dexter goes straight on to the
        // system prompt.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean started = false;
        boolean allGranted = com.bumptech.glide.c_2.V(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null);
        Function1 function = this.callback;
        // Returns early so that a full grant invokes the callback only once, with true.
        if (allGranted) {
            function.invoke(Boolean.TRUE);
            return;
        }
        if (com.bumptech.glide.c_2.V(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) : null)) {
            PermissionHelper permissionHelper = this.permissionHelper;
            FragmentActivity activity = permissionHelper.activity;
            // The dialog is only shown while the activity is at least started
            if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                started = true;
            }
            // Below STARTED no dialog is shown, but the callback still receives false further
            // down.
            if (started) {
                Bundle bundle = new Bundle();
                pb.a_2.a().a.b(null, "POPUP_PERMISSION_LAUNCH", bundle, false);
                PermissionDialog permissionDialog = new PermissionDialog();
                permissionDialog.show(activity.getSupportFragmentManager(), "");
                // Confirming the dialog runs AppSettingsOpener with this helper, whose activity
                // also hosts the dialog.
                permissionDialog.onConfirm = new AppSettingsOpener(permissionHelper);
            }
        }
        // Reached for every outcome short of a full grant, including right after the dialog is
        // shown, so the caller gets false without waiting for the user's choice in the dialog.
        function.invoke(Boolean.FALSE);
    }
}
