// Stands for kotlin.jvm.internal.Intrinsics under a renamed name, with androidx.lifecycle's
// ViewModel.viewModelScope: the members of intrinsics.Intrinsics.
package checks;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class Intrinsics extends intrinsics.Intrinsics {
    private Intrinsics() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }
}
