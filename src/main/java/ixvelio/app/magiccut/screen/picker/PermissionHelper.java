/*
 * Checks and requests the storage permissions needed to read images. On API 33 and above only
 * READ_MEDIA_IMAGES is needed; below that, both external storage permissions are needed.
 * requestPermissions reports true straight away when every permission is already held. Otherwise
 * it asks through Dexter, and PermissionResultListener reports the outcome to the same callback.
 */
package ixvelio.app.magiccut.screen.picker;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import java.util.Collection;
import java.util.Iterator;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {
    public final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean hasPermissions() {
        Collection permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = (Collection) CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES");
        } else {
            permissions = (Collection) CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
        Iterator it = permissions.iterator();
        while (it.hasNext()) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a held permission; the first
            // missing one ends the loop with false, so below API 33 both permissions must be
            // granted.
            if (!(ContextCompat.checkSelfPermission(this.activity, (String) it.next()) == 0)) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(Function1 callback) {
        if (hasPermissions()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // Uses the same version split as hasPermissions, so the request covers exactly the
        // permissions that check looked for.
        Collection permissions = (Collection) (Build.VERSION.SDK_INT >= 33 ? CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES") : CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}));
        Dexter.withContext(this.activity).withPermissions((Collection<String>) permissions).withListener(new PermissionResultListener(callback, this)).check();
    }
}
