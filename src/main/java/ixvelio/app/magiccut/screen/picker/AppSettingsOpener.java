package ixvelio.app.magiccut.screen.picker;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens this app's page in the system settings, the only place left to grant a permanently denied
 * permission.
 */
public final class AppSettingsOpener implements Function0<Unit> {
    public final PermissionHelper permissionHelper;

    public AppSettingsOpener(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity activity = this.permissionHelper.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings details screen takes the app as a "package" Uri built from its package
        // name.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
