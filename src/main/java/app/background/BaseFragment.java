/*
 * Base fragment that lazily gets its view model and calls the setupViews hook once the view
 * exists; then, if the host activity implements ResultCallback, it observes the view model's
 * uiState for the lifetime of the fragment's view.
 */
package app.background;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import observers.StateObserver;

import support.TemplateUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * The view model is created on the first getViewModel call with no locking, so it should be
     * read from one thread. Type 0 makes ViewModelInitializer resolve a BaseViewModel from this
     * fragment's own store.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, () -> this, 0));

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
        collectState();
    }

    public BaseViewModel getViewModel() {
        return (BaseViewModel) this.viewModel.getValue();
    }

    public void collectState() {
        ResultCallback resultCallback;
        FragmentActivity activity = getActivity();
        if (activity instanceof ResultCallback) {
            resultCallback = (ResultCallback) activity;
        } else {
            resultCallback = null;
        }
        // Hosts that do not implement ResultCallback get no observer at all.
        if (resultCallback != null) {
            TemplateUtils.observe(getViewModel().uiState, getViewLifecycleOwner(), new StateObserver(1, resultCallback, this));
        }
    }

    public void setupViews() {
    }
}
