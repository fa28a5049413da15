/*
 * Shows a bottom sheet that offers two option containers, vFree and vPro, plus a close icon.
 * onCreateView inflates the layout, requires thirteen child views and stores the binding.
 * onViewCreated then wires click handlers on both containers and the close icon, logs a launch
 * analytics event tagged with the service name from the arguments, and starts a coroutine tied to
 * the fragment's lifecycle. onCreateDialog supplies the themed BottomSheetDialog that hosts the
 * view. The binding field is shared state read through getBinding, which fails if used before
 * onCreateView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import actions.ActionHandler;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import databinding.DownloadSelectionBinding;
import app.editor.layer.DownloadDialogParams;
import scope.LifecycleScopes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.LazyKt;
import ixvelio.app.magiccut.R;
import extensions.ViewUtils;
import app.background.ViewModelInitializer;
import views.ViewLookup;

public final class TierSelectDialog extends BottomSheetDialogFragment {
    public static final int NO_ARG = 0;
    public DownloadSelectionBinding binding;
    public DownloadDialogParams listener;
    /**
     * Created lazily on first read with LazyThreadSafetyMode.NONE. Initialization is
     * unsynchronized, so the value must only be read from a single thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, () -> this, 1));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Returns the "BUNDLE_SERVICE" string argument, or an empty string when there are no arguments
     * or the key is absent, so the result is never null.
     */
    public final String getServiceName() {
        Bundle arguments = getArguments();
        String value = arguments != null ? arguments.getString("BUNDLE_SERVICE") : null;
        return value != null ? value : "";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the BottomSheetDialog from onCreateDialog hosts the returned
        // root.
        View inflate = layoutInflater.inflate(R.layout.download_image_selection_dialog, (ViewGroup) null, false);
        // Here and in each step below, viewId is set before the lookup, so a null result makes the
        // exception name that child. Thirteen children are required, checked from ic_close through
        // vTitle.
        int viewId = R.id.ic_close;
        ImageView imageView = (ImageView) ViewLookup.findById(R.id.ic_close, inflate);
        if (imageView != null) {
            viewId = R.id.ivBestIcon;
            ImageView imageView2 = (ImageView) ViewLookup.findById(R.id.ivBestIcon, inflate);
            if (imageView2 != null) {
                viewId = R.id.ivIcon;
                ImageView imageView3 = (ImageView) ViewLookup.findById(R.id.ivIcon, inflate);
                if (imageView3 != null) {
                    viewId = R.id.ivProBadge;
                    ImageView imageView4 = (ImageView) ViewLookup.findById(R.id.ivProBadge, inflate);
                    if (imageView4 != null) {
                        viewId = R.id.textBestQuality;
                        TextView textView = (TextView) ViewLookup.findById(R.id.textBestQuality, inflate);
                        if (textView != null) {
                            viewId = R.id.textDescriptionBest;
                            TextView textView2 = (TextView) ViewLookup.findById(R.id.textDescriptionBest, inflate);
                            if (textView2 != null) {
                                viewId = R.id.textDescriptionFree;
                                TextView textView3 = (TextView) ViewLookup.findById(R.id.textDescriptionFree, inflate);
                                if (textView3 != null) {
                                    viewId = R.id.textFree;
                                    TextView textView4 = (TextView) ViewLookup.findById(R.id.textFree, inflate);
                                    if (textView4 != null) {
                                        viewId = R.id.tvFreeBadge;
                                        View textView5 = ViewLookup.findById(R.id.tvFreeBadge, inflate);
                                        if (textView5 != null) {
                                            viewId = R.id.tvSale;
                                            TextView textView6 = (TextView) ViewLookup.findById(R.id.tvSale, inflate);
                                            if (textView6 != null) {
                                                viewId = R.id.vFree;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findById(R.id.vFree, inflate);
                                                if (constraintLayout != null) {
                                                    viewId = R.id.vPro;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findById(R.id.vPro, inflate);
                                                    if (constraintLayout2 != null) {
                                                        viewId = R.id.vTitle;
                                                        LinearLayout linearLayout = (LinearLayout) ViewLookup.findById(R.id.vTitle, inflate);
                                                        if (linearLayout != null) {
                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                            // The binding is built from the root and five of the
                                                            // found views. The other children must exist for the
                                                            // layout to pass these checks but are not kept.
                                                            this.binding = new DownloadSelectionBinding(root, imageView, textView5, textView6, constraintLayout, constraintLayout2);
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Index 0 goes to the vFree container and 1 to vPro, letting one listener class tell the
        // two taps apart.
        getBinding().vFree.setOnClickListener(new TierClickListener(this, 0));
        getBinding().vPro.setOnClickListener(new TierClickListener(this, 1));
        ImageView icClose = getBinding().icClose;
        Intrinsics.checkNotNullExpressionValue(icClose, "icClose");
        ViewUtils.setOnClick(icClose, new ActionHandler(this, 19));
        // The single pair tags the event with the service name. The bundle built from it is merged
        // into eventBundle after the session_id and image_id entries.
        Pair[] params = new Pair[1];
        String serviceName = getServiceName();
        new Bundle();
        Bundle eventBundle = new Bundle();
        eventBundle.putString("session_id", "");
        eventBundle.putString("image_id", "");
        params[0] = new Pair("service_mode", serviceName);
        eventBundle.putAll(com.bumptech.glide.e_2.c(params));
        // Logged each time the view is created, so recreating the view logs the launch event
        // again.
        Analytics.getInstance().tracker.logEvent(null, "POPUP_SELECT_TIER_LAUNCH", eventBundle, false);
        // launchWhenStarted runs the coroutine only while the fragment's lifecycle is at least
        // STARTED, suspending it below that state and cancelling it when the lifecycle is
        // destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new TierFetchCoroutine(this, null));
    }

    /**
     * Returns the binding, throwing UninitializedPropertyAccessException if called before
     * onCreateView has stored it.
     */
    private final DownloadSelectionBinding getBinding() {
        DownloadSelectionBinding downloadImageSelectionDialogBinding = this.binding;
        if (downloadImageSelectionDialogBinding != null) {
            return downloadImageSelectionDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached. The
        // ActionSheetStyle theme styles the sheet in place of the default dialog.
        Context context = requireContext();
        return new BottomSheetDialog(context, R.style.ActionSheetStyle);
    }
}
