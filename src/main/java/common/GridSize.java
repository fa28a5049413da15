package common;

/** A pair of values (kotlin.Pair), as the premium screen builds its analytics parameters. */
public final class GridSize extends gh.g_2 {
    public GridSize(Object first, Object second) {
        super(first, second);
    }
}
