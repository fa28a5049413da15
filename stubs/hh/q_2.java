// Stands for kotlin.collections.CollectionsKt under its minified name: g0 is first, h0 firstOrNull,
// q0 orEmpty.
package hh;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static <T> T g0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T h0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> q0(List<? extends T> list) {
        return list != null ? (List<T>) list : CollectionsKt.<T>emptyList();
    }
}
