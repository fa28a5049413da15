package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A click that hands a fixed value to a function (kind 4: a plan row's product). */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Function1 function;
    public final Object value;

    public ClickHandler(int kind, Function1 function, Object value) {
        this.kind = kind;
        this.function = function;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // value is fixed when the listener is made, so each row passes its own product.
        this.function.invoke(this.value);
    }
}
