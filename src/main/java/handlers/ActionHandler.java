package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import premium.SubscriptionAdapter;

import products.StoreProduct;

/** Kind 29: a tapped plan row becomes the selected plan, and the screen is told the user chose it. */
public final class ActionHandler implements Function1 {
    public final SubscriptionAdapter adapter;
    public final int kind;

    public ActionHandler(SubscriptionAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object product) {
        // Anything that is not a StoreProduct throws ClassCastException here.
        adapter.selectedProduct = (StoreProduct) product;
        // Redraws every row, since both the old and the new selection change.
        adapter.notifyDataSetChanged();
        adapter.clickCallback.invoke(product, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
