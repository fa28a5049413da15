/*
 * Provides the visual for a snack message: a card holding an icon, a text and one action button,
 * inflated from a layout and bound once in the constructor. Its setters push a color, an icon, a
 * text and a close callback onto those children.
 */
package ixvelio.app.magiccut.customview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import databinding.SnackMessageViewBinding;

import kotlin.jvm.functions.Function0;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

import app.coroutine.ViewBindings;

public final class SnackMessageView extends LinearLayout {

  public static final int DEFAULT_COLOR_INDEX = 0;

  public final SnackMessageViewBinding binding;

  public SnackMessageView(LayerEditorActivity context) {
    super(context);
    // The layout is inflated without attaching and then added explicitly, so this LinearLayout
    // wraps the layout's root, and the child lookups search inside root rather than in this view.
    View root = LayoutInflater.from(context).inflate(R.layout.snack_message_view, this, false);
    addView(root);
    int id = R.id.tsbIcon;
    AppCompatImageView tsbIcon = (AppCompatImageView) ViewBindings.findChildViewById(R.id.tsbIcon, root);
    if (tsbIcon != null) {
      id = R.id.tsbMessage;
      TextView tsbMessage = (TextView) ViewBindings.findChildViewById(R.id.tsbMessage, root);
      if (tsbMessage != null) {
        id = R.id.tsbPrimaryAction;
        AppCompatImageButton tsbPrimaryAction = (AppCompatImageButton) ViewBindings.findChildViewById(R.id.tsbPrimaryAction, root);
        if (tsbPrimaryAction != null) {
          id = R.id.tsbRoot;
          CardView tsbRoot = (CardView) ViewBindings.findChildViewById(R.id.tsbRoot, root);
          if (tsbRoot != null) {
            // The layout's root view must be a FrameLayout for this cast to succeed.
            binding = new SnackMessageViewBinding((FrameLayout) root, tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot);
            return;
          }
        }
      }
    }
    // id names the first child whose lookup failed.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void setColor(int color) {
    CardView tsbRoot = (CardView) binding.tsbRoot;
    // color must be a color resource id, such as SnackBar.style, because ContextCompat.getColor
    // resolves it against this view's context.
    tsbRoot.setCardBackgroundColor(ContextCompat.getColor(getContext(), color));
  }

  public final void setIcon(int iconRes) {
    AppCompatImageView tsbIcon = (AppCompatImageView) binding.tsbIcon;
    tsbIcon.setImageResource(iconRes);
  }

  public final void setMessage(CharSequence message) {
    TextView tsbMessage = (TextView) binding.tsbMessage;
    tsbMessage.setText(message);
  }

  public final void setOnClosePressedListener(Function0 onClose) {
    AppCompatImageButton tsbPrimaryAction = (AppCompatImageButton) binding.tsbPrimaryAction;
    // Each call replaces the button's previous listener; the callback takes no argument and its
    // result is ignored.
    tsbPrimaryAction.setOnClickListener(v -> onClose.invoke());
  }
}
