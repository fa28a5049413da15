// Minified name of kotlin-stdlib's CollectionsKt (collectionSizeOrDefault), as the premium screen calls it.
package hh;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    public static int U(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
