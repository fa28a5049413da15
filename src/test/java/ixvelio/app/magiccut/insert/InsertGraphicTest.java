package ixvelio.app.magiccut.insert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.insertlayer.InsertLayerFragment;

import graphicsserver.GraphicsServerStub;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

import java.util.function.BooleanSupplier;

import kotlin.TuplesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsertGraphicTest {

    /**
     * Polls up to 300 times, idling the main looper and then sleeping 10 ms, so it gives up after
     * about 3 s. The sleep gives work off the main thread time to post its results.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /**
     * A list with no adapter yet counts as empty, so a condition can be polled before the list is
     * set up.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A RecyclerView only has holders for laid-out positions, so scroll first and wait for the
     * holder. The final idle runs whatever the click posted.
     */
    static void click(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the sheet the way the editor does for a new layer and collects its result. */
    static InsertLayerFragment open(AppCompatActivity activity, Bundle[] result, String key, Bundle args) {
        // The listener is registered before the sheet is shown, and its bundle lands in result[0].
        // The key must be the one the sheet answers under, such as
        // "InsertNewLayerBottomSheetFragment" or "BACKGROUND_REQUEST_KEY".
        activity.getSupportFragmentManager().setFragmentResultListener(key, activity, (k, bundle) -> result[0] = bundle);
        InsertLayerFragment sheet = new InsertLayerFragment();
        sheet.setArguments(args);
        // No tag is given; tests reach the sheet through the returned reference.
        sheet.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void graphicOfACategoryComesBackAsTheNewLayer() throws Exception {
        // The returned base URL prefixes the graphic paths asserted below.
        String server = GraphicsServerStub.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        InsertLayerFragment sheet = open(activity, result, "InsertNewLayerBottomSheetFragment",
                BundleKt.bundleOf(TuplesKt.to("KEY_NEW_LAYER", true)));

        // Tab 1 moves the pager to the graphics page, tagged "f1".
        click(sheet.getBinding().rcvTab, 1);
        assertEquals(1, sheet.getBinding().viewpager.getCurrentItem());
        View page = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView categories = page.findViewById(R.id.rcv_category);
        RecyclerView graphics = page.findViewById(R.id.rcv_list);
        // The built-in categories; the first one starts selected and filters the loaded list.
        waitUntil(() -> count(categories) == 7 && count(graphics) == 2);
        waitUntil(() -> graphics.findViewHolderForAdapterPosition(1) != null);
        // Only the first graphic carries the pro badge.
        assertEquals(View.VISIBLE, graphics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_pro).getVisibility());
        assertEquals(View.GONE, graphics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_pro).getVisibility());

        // Category 6, the last of seven, gives the "arrows" graphics, two of them.
        click(categories, 6);
        waitUntil(() -> count(graphics) == 2);
        click(graphics, 1);

        assertNotNull(result[0]);
        ImageGraphicShape graphic = result[0].getParcelable("data");
        assertEquals("arrows", graphic.getCategory());
        assertEquals(server + "/graphics/arrows/arrow_09.png", graphic.getRealPath());
        assertEquals(32, graphic.getWidth());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theBackgroundSheetReturnsUnderTheBackgroundKey() throws Exception {
        GraphicsServerStub.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        // The editor opens the sheet for the background without KEY_NEW_LAYER.
        InsertLayerFragment sheet = open(activity, result, "BACKGROUND_REQUEST_KEY", null);

        click(sheet.getBinding().rcvTab, 1);
        RecyclerView graphics = activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rcv_list);
        waitUntil(() -> count(graphics) == 2);
        click(graphics, 1);

        assertNotNull(result[0]);
        // With no category tapped, the first category's second graphic is the one returned.
        assertEquals("sharp_geometric_08", ((ImageGraphicShape) result[0].getParcelable("data")).getName());
    }
}
