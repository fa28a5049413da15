// Minified name of RecyclerView.ViewHolder, as the plan list's rows extend it.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class b2_2 extends RecyclerView.ViewHolder {
    public b2_2(View itemView) {
        super(itemView);
    }
}
