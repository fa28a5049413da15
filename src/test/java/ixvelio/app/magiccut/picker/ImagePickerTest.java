package ixvelio.app.magiccut.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.os.Looper;

import ixvelio.app.magiccut.R;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Installed before each test, so the media store starts empty every time.
        FakeMediaStore.install();
    }

    private ImagePickerActivity open(Intent intent) {
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Loading runs off the main thread: poll up to 200 times, 10 ms apart, idling the main looper
     * so posted results land; fail on timeout.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    private static View itemAt(RecyclerView list, int position) {
        // Null until the row is laid out, so callers wait for the view holder first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void picksAnImageOfTheChosenAlbum() throws Exception {
        // Access is already granted, so no permission screen comes up.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Dates: Camera 100, 102, 101; Screenshots 200, 201. The newest, 201, puts Screenshots
        // first with 2 images plus the camera tile.
        FakeMediaStore.addImage(app, 1, "Camera", 100);
        Uri second = FakeMediaStore.addImage(app, 1, "Camera", 102);
        FakeMediaStore.addImage(app, 1, "Camera", 101);
        FakeMediaStore.addImage(app, 2, "Screenshots", 200);
        FakeMediaStore.addImage(app, 2, "Screenshots", 201);

        ImagePickerActivity activity = open(new Intent(app, ImagePickerActivity.class));
        TextView albumName = activity.findViewById(R.id.albumName);
        RecyclerView albums = activity.findViewById(R.id.rcvAlbums);
        RecyclerView images = activity.findViewById(R.id.rcvImages);
        // The album of the newest image comes first and is selected; the grid is its images behind the camera tile.
        waitUntil(() -> "Screenshots".equals(albumName.getText().toString()) && count(images) == 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        albumName.performClick();
        waitUntil(() -> count(albums) == 2 && albums.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is Camera: 3 images plus the tile gives 4, and the album list hides after the
        // pick.
        itemAt(albums, 1).performClick();
        waitUntil(() -> "Camera".equals(albumName.getText().toString()) && count(images) == 4 && images.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, albums.getVisibility());

        // Newest first: the first image cell is the one added with date 102.
        itemAt(images, 1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is the content Uri the store handed out for that image.
        assertEquals(second, shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void loadsTheNextPageWhenTheGridReachesTheEnd() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // 80 images: 75 plus the tile gives 76 at first, and the last 5 bring it to 81.
        for (int i = 0; i < 80; i++) {
            FakeMediaStore.addImage(app, 1, "Camera", i);
        }
        ImagePickerActivity activity = open(new Intent(app, ImagePickerActivity.class));
        RecyclerView images = activity.findViewById(R.id.rcvImages);
        // The first load is three pages of 25, behind the camera tile; the rest comes on scrolling.
        waitUntil(() -> count(images) == 76);
        images.scrollToPosition(75);
        waitUntil(() -> count(images) == 81);
    }

    @Test
    public void permanentDenialOffersTheAppSettings() throws Exception {
        FakeMediaStore.addImage(app, 1, "Camera", 100);
        // No permission granted, so the picker starts the Dexter activity to ask for it.
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, new Intent(app, ImagePickerActivity.class)).setup();
        ImagePickerActivity activity = controller.get();

        Intent dexterIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        // Dexter's activity is driven by hand: its own request is answered with a denial.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        dexter.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // No albums without access; the dialog leads to this app's settings page.
        assertEquals("", ((TextView) activity.findViewById(R.id.albumName)).getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings page is opened for this app's own package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());

        // Access granted in the settings: the albums load on coming back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Going through restart mirrors coming back from the settings screen; the albums must load
        // on that path.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> "Camera".equals(((TextView) activity.findViewById(R.id.albumName)).getText().toString()));
    }

    @Test
    public void withoutPhotosTheGridSaysSo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImagePickerActivity activity = open(new Intent(app, ImagePickerActivity.class));
        RecyclerView images = activity.findViewById(R.id.rcvImages);
        // With access but no images, the grid is the camera tile plus one message row.
        waitUntil(() -> count(images) == 2 && images.findViewHolderForAdapterPosition(1) != null);

        TextView empty = (TextView) itemAt(images, 1);
        assertEquals(app.getString(R.string.picker_no_photos), empty.getText().toString());
        assertEquals(0, count(activity.findViewById(R.id.rcvAlbums)));
        // An empty store leaves the picker open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void takesAPhotoWithTheCamera() throws Exception {
        Intent intent = new Intent(app, ImagePickerActivity.class).putExtra(ImagePickerActivity.KEY_TAKE_PHOTO, true);
        ImagePickerActivity activity = open(intent);

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is handed a FileProvider Uri for the view model's file under the app's
        // provider authority.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo into the file behind the Uri it was handed.
        File file = activity.getViewModel().file;
        assertEquals(FileProvider.getUriForFile(app, "ixvelio.app.magiccut.provider", file), output);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK carries no data; the picker must answer with the output Uri it created and
        // keep the written file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output, shadowOf(activity).getResultIntent().getData());
        assertEquals(3, file.length());
    }
}
