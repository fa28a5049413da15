/*
 * Handles clicks on the two SearchView icons, with the behavior picked by mode. Mode 0 clears the
 * input. Any other mode toggles between starting a search, which focuses the field and shows the
 * keyboard, and leaving it, which clears the text, removes focus and hides the keyboard. It
 * implements Function1 so SearchView can pass it to ViewUtils.setOnClick.
 */
package ixvelio.app.magiccut.customview;

import android.view.View;
import android.widget.EditText;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import extensions.KeyboardKt;

public final class SearchClickHandler extends Lambda implements Function1 {

  public final int mode;
  public final SearchView searchView;

  public SearchClickHandler(SearchView searchView, int mode) {
    super(1);
    this.mode = mode;
    this.searchView = searchView;
  }

  public final void onClick(View it) {
    switch (mode) {
      case 0: {
        ((EditText) searchView.binding.edtInput).getText().clear();
        break;
      }
      default: {
        boolean isEmpty = StringsKt.isBlank(searchView.getText());
        // Whitespace-only text counts as blank, so "  " in an unfocused field still starts a new
        // search here instead of clearing.
        if (isEmpty && !((EditText) searchView.binding.edtInput).isFocused()) {
          View edtInput = searchView.binding.edtInput;
          ((EditText) edtInput).requestFocus();
          KeyboardKt.showKeyboard((EditText) edtInput);
        } else {
          ((EditText) searchView.binding.edtInput).getText().clear();
          ((EditText) searchView.binding.edtInput).clearFocus();
          KeyboardKt.hideKeyboard(searchView);
        }
      }
    }
  }

  @Override
  public final Object invoke(Object p1) {
    // Turns the Function1 call into onClick; the argument must be a View, and Unit is returned to
    // the Kotlin caller.
    onClick((View) p1);
    return Unit.INSTANCE;
  }
}
