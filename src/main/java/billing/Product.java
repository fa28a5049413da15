package billing;

/** A store product as the plan detail subscribes to it; StoreProduct is one. */
public interface Product {
    /**
     * The id the plan detail subscribes to the product by.
     */
    String getId();
}
