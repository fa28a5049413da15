/*
 * Handles the keyboard's search action for SearchView: it passes the current text to the
 * performSearch callback when one is set, then removes focus from the field and hides the
 * keyboard.
 */
package ixvelio.app.magiccut.customview;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import extensions.KeyboardKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  public final SearchView searchView;

  public SearchEditorActionListener(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if (searchView.performSearch != null) {
        searchView.performSearch.invoke(searchView.getText());
      }
      v.clearFocus();
      KeyboardKt.hideKeyboard(searchView);
      // Returning true consumes the search action; any other action returns false so the field's
      // default handling still applies.
      return true;
    }
    return false;
  }
}
