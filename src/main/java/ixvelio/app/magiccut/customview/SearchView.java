/*
 * Builds a search bar from a layout with an input field, a back/search icon, a clear icon and two
 * containers. The constructor wires the icons to SearchClickHandler, the field to a text watcher
 * and to SearchEditorActionListener, and focus changes to three refresh methods that restyle the
 * bar. Callers supply textChangeListener and performSearch; performSearch receives the text when
 * the keyboard's search action fires.
 */
package ixvelio.app.magiccut.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;


import databinding.CommonDialogBinding;

import kotlin.jvm.functions.Function1;

import ixvelio.app.magiccut.R;

import kotlin.text.StringsKt;

import extensions.ViewUtils;

import app.coroutine.ViewBindings;

public final class SearchView extends FrameLayout {

  public static final int INITIAL_STATE = 0;

  public final CommonDialogBinding binding;

  public Function1 textChangeListener;
  public Function1 performSearch;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.app_search_view, this);

    // Find and initialize child views
    int id = R.id.edt_input;
    // id tracks the child being looked up, so the exception at the end names the first view that
    // is missing from the layout.
    EditText edtInput = (EditText) ViewBindings.findChildViewById(R.id.edt_input, this);
    if (edtInput != null) {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(R.id.ic_back, this);
      if (icBack != null) {
        id = R.id.ic_clear;
        ImageView icClear = (ImageView) ViewBindings.findChildViewById(R.id.ic_clear, this);
        if (icClear != null) {
          id = R.id.ll_input;
          LinearLayout llInput = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_input, this);
          if (llInput != null) {
            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_search, this);
            if (llSearch != null) {
              binding = new CommonDialogBinding(this, edtInput, icBack, icClear, llInput, llSearch, 1);

              //ic_clear
              ViewUtils.setOnClick(icClear, new SearchClickHandler(this, 0));

              //ic_back
              ViewUtils.setOnClick(icBack, new SearchClickHandler(this, 1));

              //text watcher
              edtInput.addTextChangedListener(new SearchTextWatcher(this, 2));

              edtInput.setOnEditorActionListener(new SearchEditorActionListener(this));

              //focus change listener
              edtInput.setOnFocusChangeListener((v, hasFocus) -> {
                // Each refresh reads both focus and text, so running all three on every focus
                // change keeps the icon, tint and clear button in step.
                updateSearchIcon();
                updateBackgroundTint();
                updateClearButton();
              });
              return;
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void updateSearchIcon() {
    // Idle means blank text and no focus; only then does icBack show the search icon, otherwise
    // the back arrow. This matches SearchClickHandler's non-zero mode, which starts a search when
    // idle.
    if (StringsKt.isBlank(getText()) && !((EditText) binding.edtInput).isFocused()) {
      ((ImageView) binding.icBack).setImageResource(R.drawable.ic_search_gray_24dp);
    } else {
      ((ImageView) binding.icBack).setImageResource(R.drawable.ic_back_white_24dp);
    }
  }

  public final void updateBackgroundTint() {
    // Unlike the icon, the tint treats focus or non-blank text as active; for example, an
    // unfocused field holding "cat" keeps the searching tint instead of white.
    boolean isSearching = ((EditText) binding.edtInput).isFocused() || !StringsKt.isBlank(getText());
    int color = isSearching ? Color.parseColor("#F9FAFB") : Color.WHITE;
    ((LinearLayout) binding.llInput).setBackgroundTintList(ColorStateList.valueOf(color));
  }

  public final void updateClearButton() {
    // The clear button needs both non-blank text and focus, so it hides as soon as the field loses
    // focus, even when text is left in it.
    boolean isSearching = !StringsKt.isBlank(getText()) && ((EditText) binding.edtInput).isFocused();
    View icClear = (ImageView) binding.icClear;
    icClear.setVisibility(isSearching ? View.VISIBLE : View.GONE);
  }

  public final String getText() {
    // Reads the field's current text; every state check in this class and its handlers goes
    // through this method.
    return ((EditText) binding.edtInput).getText().toString();
  }

  public final Function1 getPerformSearch() {
    return performSearch;
  }

  public final void setPerformSearch(Function1 performSearch) {
    this.performSearch = performSearch;
  }

  public final Function1 getTextChangeListener() {
    return textChangeListener;
  }

  public final void setTextChangeListener(Function1 textChangeListener) {
    this.textChangeListener = textChangeListener;
  }
}
