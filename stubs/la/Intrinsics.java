// Stands for kotlin.jvm.internal.Intrinsics under a renamed name, with androidx.lifecycle's
// ViewModel.viewModelScope: the members of intrinsics.Intrinsics.
package la;

public final class Intrinsics extends intrinsics.Intrinsics {
    private Intrinsics() {
    }
}
