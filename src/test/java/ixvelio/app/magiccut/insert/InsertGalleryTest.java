package ixvelio.app.magiccut.insert;

import static ixvelio.app.magiccut.insert.InsertGraphicTest.click;
import static ixvelio.app.magiccut.insert.InsertGraphicTest.count;
import static ixvelio.app.magiccut.insert.InsertGraphicTest.open;
import static ixvelio.app.magiccut.insert.InsertGraphicTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.insertlayer.InsertLayerFragment;

import ixvelio.app.magiccut.R;

import kotlin.TuplesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsertGalleryTest {

    @Test
    public void pickedPhotoComesBackForTheLayer() throws Exception {
        // Granting READ_MEDIA_IMAGES before the sheet opens keeps the permission panel hidden,
        // which is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // PhotoStore answers MediaStore queries, so the gallery lists its two photos in one album.
        Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        // Replacing a layer's image: the editor opens the sheet with KEY_NEW_LAYER false.
        InsertLayerFragment sheet = open(activity, result, "InsertNewLayerBottomSheetFragment",
                BundleKt.bundleOf(TuplesKt.to("KEY_NEW_LAYER", false)));

        // "f0" is the pager's first page, the gallery.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView albums = page.findViewById(R.id.rcv_category);
        RecyclerView grid = page.findViewById(R.id.rcv_list);
        assertEquals(View.GONE, page.findViewById(R.id.ll_permission).getVisibility());
        // The camera entry, then the album's two photos.
        waitUntil(() -> count(albums) == 1 && count(grid) == 3);
        // Position 0 is the camera entry and PhotoStore lists id 8 before 7, so position 1 is the
        // photo with id 8.
        click(grid, 1);

        assertNotNull(result[0]);
        Uri picked = result[0].getParcelable("data");
        assertEquals(Uri.parse("content://media/external/images/media/8"), picked);
        // The sheet dismisses itself once it has posted its result.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void withoutPermissionThePanelLeadsToTheAppSettings() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        open(activity, new Bundle[1], "InsertNewLayerBottomSheetFragment", BundleKt.bundleOf(TuplesKt.to("KEY_NEW_LAYER", true)));

        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_permission).getVisibility());
        page.findViewById(R.id.vGoSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Other activities may have been started as well; skip them until the app-details settings
        // intent turns up or none are left.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !"android.settings.APPLICATION_DETAILS_SETTINGS".equals(intent.getAction()));
        assertNotNull(intent);
        // The settings screen opens for this app's own package.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), intent.getData());
    }
}
