// Stands for kotlin.collections.EmptyList under its minified name: c is the empty list.
package hh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class s_2 {
    public static final List c = CollectionsKt.emptyList();

    private s_2() {
    }
}
