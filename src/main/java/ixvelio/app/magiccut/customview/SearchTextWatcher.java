package ixvelio.app.magiccut.customview;

import android.text.Editable;
import android.text.TextWatcher;

/** Kind 2: the search view follows its text: icon, tint, clear button, then the text listener. */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;
    public final int kind;

    public SearchTextWatcher(SearchView searchView, int kind) {
        this.searchView = searchView;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The view is updated before the listener runs, so the listener sees it already matching
        // the new text.
        searchView.updateSearchIcon();
        searchView.updateBackgroundTint();
        searchView.updateClearButton();
        // With no listener set, a text change only updates the view.
        if (searchView.textChangeListener != null) {
            searchView.textChangeListener.invoke(searchView.getText());
        }
    }
}
