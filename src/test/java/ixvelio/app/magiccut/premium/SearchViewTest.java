package ixvelio.app.magiccut.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.SearchView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One test walks through typing, the search action, the clear icon and the back icon in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {
    @Test
    public void typingReportsTheTextAndClearAndBackEmptyIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchView search = new SearchView(activity, null);
        activity.setContentView(search);
        List<Object> typed = new ArrayList<>();
        List<Object> searched = new ArrayList<>();
        // The listeners are Kotlin functions, so from Java each must return Unit.INSTANCE.
        search.setTextChangeListener(text -> { typed.add(text); return Unit.INSTANCE; });
        search.setPerformSearch(text -> { searched.add(text); return Unit.INSTANCE; });
        EditText input = search.findViewById(R.id.edt_input);
        View clear = search.findViewById(R.id.ic_clear);

        input.requestFocus();
        input.setText("cat");
        assertEquals("cat", typed.get(typed.size() - 1));
        assertEquals(View.VISIBLE, clear.getVisibility());

        // The search action reports the text once and takes focus from the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("cat"), searched);
        assertFalse(input.isFocused());

        input.requestFocus();
        clear.performClick();
        // Clear empties the text and hides the clear icon, which shows only while there is text.
        assertEquals("", search.getText());
        assertEquals(View.GONE, clear.getVisibility());

        input.setText("dog");
        // Back empties the text and drops focus, like the search action.
        search.findViewById(R.id.ic_back).performClick();
        assertEquals("", search.getText());
        assertFalse(input.isFocused());
    }
}
