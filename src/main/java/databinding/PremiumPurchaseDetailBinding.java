package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.R;

/** Binding of premium_purchase_detail, the full-screen detail of one plan. */
public final class PremiumPurchaseDetailBinding implements ViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvPurchaseGuideline;
    public final AppCompatButton btnSubscribe;
    public final TextView tvDayFinal;
    public final ImageView ibClose;
    public final TextView tvViewAllPlans;
    public final TextView tvTermAndPolicy;
    public final TextView tvSubscriptionAction;

    /**
     * Each field is looked up once, here. An id missing from premium_purchase_detail leaves that
     * field null rather than throwing, unlike the bindings that check.
     */
    private PremiumPurchaseDetailBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvPurchaseGuideline = root.findViewById(R.id.tvPurchaseGuideline);
        btnSubscribe = root.findViewById(R.id.btnSubscribe);
        tvDayFinal = root.findViewById(R.id.tvDayFinal);
        ibClose = root.findViewById(R.id.ibClose);
        tvViewAllPlans = root.findViewById(R.id.tvViewAllPlans);
        tvTermAndPolicy = root.findViewById(R.id.tvTermAndPolicy);
        tvSubscriptionAction = root.findViewById(R.id.tvSubscriptionAction);
    }

    public static PremiumPurchaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. With true and a non-null parent, inflate
        // returns parent, so root is the parent and lookups search its whole tree.
        return new PremiumPurchaseDetailBinding(inflater.inflate(R.layout.premium_purchase_detail, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
