/*
 * Builds and shows a reusable dialog that cannot be cancelled by the user. It has an optional
 * title, a message, an optional icon and up to two buttons. Callers set the public fields first.
 * onCreateView inflates the layout, checks its children and stores the binding; onViewCreated
 * copies the fields into the views once and attaches DialogActionListener instances; onStart sizes
 * the window. A button click dismisses the dialog and runs the matching DialogAction, and
 * onDismiss then runs onDismissCallback if one is set. Every later step reads the binding field,
 * so none of them may run before onCreateView has stored it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import databinding.CommonDialogBinding;
import ixvelio.app.magiccut.R;
import kotlin.text.StringsKt;
import views.ViewLookup;

public final class CommonDialog extends DialogFragment {
    public static final int NO_ARG = 0;
    /**
     * An empty title hides the title view in onViewCreated. The fields are read only once there,
     * so changes made after the view exists do not reach the screen.
     */
    public String title = "";
    public CharSequence message = "";
    public CommonDialogBinding binding;
    /**
     * A null action, or one whose label is null or blank, hides its button.
     */
    public DialogAction primaryAction;
    public DialogAction secondaryAction;
    /**
     * Drawable resource for the icon; null hides the icon view.
     */
    public Integer iconRes;
    /**
     * Window gravity applied in onCreateView. 80 is Gravity.BOTTOM, so by default the dialog sits
     * at the bottom of the screen. It must be set before the view is created to take effect.
     */
    public int gravity = 80;
    /**
     * Invoked with no arguments after every dismissal, however the dialog was closed.
     */
    public Function0 onDismissCallback;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the root's own width and height are
        // not applied here; onStart sets the window size instead.
        View inflate = layoutInflater.inflate(R.layout.dialog_common, null, false);
        // viewId is updated before each lookup so that, when a lookup returns null, the exception
        // below names the child that was not found. Children are checked in this order: icon,
        // content, title, primary, secondary.
        int viewId = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewLookup.findById(R.id.ivIcon, inflate);
        if (imageView != null) {
            viewId = R.id.tvContent;
            TextView textView = (TextView) ViewLookup.findById(R.id.tvContent, inflate);
            if (textView != null) {
                viewId = R.id.tvTitle;
                TextView textView2 = (TextView) ViewLookup.findById(R.id.tvTitle, inflate);
                if (textView2 != null) {
                    viewId = R.id.vPrimary;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findById(R.id.vPrimary, inflate);
                    if (appCompatButton != null) {
                        viewId = R.id.vSecondary;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewLookup.findById(R.id.vSecondary, inflate);
                        if (appCompatButton2 != null) {
                            // The binding is stored only after all five children are found, so a
                            // failed lookup leaves it null.
                            this.binding = new CommonDialogBinding((FrameLayout) inflate, imageView, textView, textView2, appCompatButton, appCompatButton2);
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // Gravity is applied only when the fragment already has a
                                    // dialog with a window; otherwise the call is skipped without
                                    // error.
                                    window.setGravity(this.gravity);
                                }
                            }
                            // With cancelling off, back presses and taps outside do not close the
                            // dialog. Only the buttons, which call dismiss, or other code calling
                            // dismiss can close it.
                            setCancelable(false);
                            CommonDialogBinding binding = this.binding;
                            if (binding != null) {
                                FrameLayout frameLayout = null;
                                // Both branches return the same root, so the result is the
                                // inflated FrameLayout whatever layoutType holds.
                                switch (binding.layoutType) {
                                    case 2:
                                        frameLayout = (FrameLayout) binding.root;
                                        break;
                                    default:
                                        frameLayout = (FrameLayout) binding.root;
                                        break;
                                }
                                Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                                return frameLayout;
                            }
                            // Reached only if binding is null here. It throws Kotlin's
                            // UninitializedPropertyAccessException, so the throw null after it
                            // never executes.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when a required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart, once the dialog exists, to override the window's default size
        // and background.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full screen
                // width and its height fits the content.
                window.setLayout(-1, -2);
            }
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // A ColorDrawable of color 0 is fully transparent, so only the layout's own
                // background is drawn around the content.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CommonDialogBinding binding = this.binding;
        if (binding != null) {
            ((TextView) binding.tvTitle).setVisibility(this.title.length() > 0 ? 0 : 8);
            CommonDialogBinding binding2 = this.binding;
            if (binding2 != null) {
                ((TextView) binding2.tvTitle).setText(this.title);
                CommonDialogBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((TextView) binding3.tvContent).setText(this.message);
                    CommonDialogBinding binding4 = this.binding;
                    if (binding4 != null) {
                        View secondaryButton = (AppCompatButton) binding4.vSecondary;
                        Intrinsics.checkNotNullExpressionValue(secondaryButton, "vSecondary");
                        DialogAction secondaryAction = this.secondaryAction;
                        String secondaryLabel = secondaryAction != null ? secondaryAction.getLabel() : null;
                        // isBlank is true for empty or whitespace-only text, so a label of "  "
                        // hides the button just as a null action does.
                        secondaryButton.setVisibility(secondaryLabel != null && !StringsKt.isBlank(secondaryLabel) ? 0 : 8);
                        CommonDialogBinding binding5 = this.binding;
                        if (binding5 != null) {
                            TextView textView = (AppCompatButton) binding5.vSecondary;
                            DialogAction secondaryAction2 = this.secondaryAction;
                            // A null label is set as empty text; the button is already hidden in
                            // that case.
                            textView.setText(secondaryAction2 != null ? secondaryAction2.getLabel() : null);
                            CommonDialogBinding binding6 = this.binding;
                            if (binding6 != null) {
                                View primaryButton = (AppCompatButton) binding6.vPrimary;
                                Intrinsics.checkNotNullExpressionValue(primaryButton, "vPrimary");
                                DialogAction primaryAction = this.primaryAction;
                                String primaryLabel = primaryAction != null ? primaryAction.getLabel() : null;
                                primaryButton.setVisibility(primaryLabel != null && !StringsKt.isBlank(primaryLabel) ? 0 : 8);
                                CommonDialogBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    TextView textView2 = (AppCompatButton) binding7.vPrimary;
                                    DialogAction primaryAction2 = this.primaryAction;
                                    textView2.setText(primaryAction2 != null ? primaryAction2.getLabel() : null);
                                    Integer num = this.iconRes;
                                    // The image is set only for a non-null iconRes. When it is
                                    // null, the view is hidden below instead.
                                    if (num != null) {
                                        int intValue = num.intValue();
                                        CommonDialogBinding binding8 = this.binding;
                                        if (binding8 != null) {
                                            ((ImageView) binding8.ivIcon).setImageResource(intValue);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    CommonDialogBinding binding9 = this.binding;
                                    if (binding9 != null) {
                                        View icon = (ImageView) binding9.ivIcon;
                                        Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
                                        icon.setVisibility(this.iconRes != null ? 0 : 8);
                                        CommonDialogBinding binding10 = this.binding;
                                        if (binding10 != null) {
                                            ((AppCompatButton) binding10.vSecondary).setOnClickListener(new DialogActionListener(this, 0));
                                            CommonDialogBinding binding11 = this.binding;
                                            if (binding11 != null) {
                                                ((AppCompatButton) binding11.vPrimary).setOnClickListener(new DialogActionListener(this, 1));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // super.onDismiss runs first, so the fragment finishes its own dismissal handling before
        // the callback.
        super.onDismiss(dialogInterface);
        Function0 dismissCallback = this.onDismissCallback;
        // The callback fires on every dismissal, including those caused by the button listeners
        // calling dismiss.
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }
}
