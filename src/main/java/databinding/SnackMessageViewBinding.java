package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SnackMessageViewBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot.
     */
    private final FrameLayout rootView;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    /**
     * tsbRoot is a CardView of its own, apart from rootView, which is a FrameLayout.
     */
    public final CardView tsbRoot;

    /**
     * Views are kept as passed, with no null check.
     */
    public SnackMessageViewBinding(FrameLayout rootView, AppCompatImageView tsbIcon, TextView tsbMessage,
            AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.rootView = rootView;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
