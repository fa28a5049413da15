// Stands for kotlin.jvm.internal.Intrinsics under a renamed name.
package lang;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
