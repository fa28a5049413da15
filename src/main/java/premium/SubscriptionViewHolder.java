/*
 * Wraps the view binding for one subscription row, passing its root view to the base holder and
 * keeping the binding for onBindViewHolder.
 */
package premium;

import androidx.recyclerview.widget.b2_2;

import databinding.SubscriptionItemBinding;

public final class SubscriptionViewHolder extends b2_2 {
    public static final int VIEW_TYPE = 0;
    public final SubscriptionItemBinding binding;

    public SubscriptionViewHolder(SubscriptionItemBinding subscriptionItemBinding) {
        super(subscriptionItemBinding.root);
        this.binding = subscriptionItemBinding;
    }
}
