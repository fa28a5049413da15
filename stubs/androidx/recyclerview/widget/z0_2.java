// Minified name of RecyclerView.Adapter, as the plan list's adapter extends it.
package androidx.recyclerview.widget;

public abstract class z0_2 extends RecyclerView.Adapter<b2_2> {
}
