/*
 * Shows the store products on the premium screen, one row for each entry in products. Each row
 * compares its product id with selectedProduct to mark the selection, and with
 * discountedProductIds to show the promoted label. It then fills the name, the price with a
 * per-month figure, the discounted and original prices, the saving percentage and a discount
 * description. The product list, the promoted ids and the selection are set from outside, and each
 * bind reads them again, so callers notify the adapter after a change. Rows are inflated from
 * view_subscription_item and fail at once if any expected child view is missing.
 */
package premium;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.z0_2;

import clicks.ClickHandler;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.i_2;

import databinding.SubscriptionItemBinding;

import app.dispatch.DispatchLambda;

import format.StringFormatter;

import handlers.ActionHandler;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import products.StoreProduct;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.joda.time.Period;
import timber.log.Timber;

public final class SubscriptionAdapter extends z0_2 {
    /**
     * Receives a product and a Boolean. The product-list handler passes false when it preselects a
     * product.
     */
    public final kotlin.jvm.functions.Function2 clickCallback;
    /**
     * Product ids of the promoted plans. This is null when no plans were known.
     */
    public List discountedProductIds;
    /**
     * Starts as an empty list, so there are no rows until products are assigned.
     */
    public List products;
    /**
     * Compared by product id, not by identity, when rows are bound. Null means no row is selected.
     */
    public StoreProduct selectedProduct;

    public SubscriptionAdapter(DispatchLambda dispatchLambda) {
        this.clickCallback = dispatchLambda;
        this.products = CollectionsKt.emptyList();
    }

    @Override
    public final void onBindViewHolder(b2_2 holder, int position) {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        StoreProduct product = (StoreProduct) this.products.get(position);
        String productId = ((StoreProduct) this.products.get(position)).getProductId();
        StoreProduct selected = this.selectedProduct;
        // With no selection, a row counts as selected only if its own id is null, because areEqual
        // treats two nulls as equal.
        boolean isSelected = Intrinsics.areEqual(productId, selected != null ? selected.getProductId() : null);
        List discountedIds = this.discountedProductIds;
        boolean isPromoted = com.bumptech.glide.c_2.V(discountedIds != null
                ? Boolean.valueOf(discountedIds.contains(((StoreProduct) this.products.get(position)).getProductId()))
                : null);
        ActionHandler actionHandler = new ActionHandler(this, 29);
        Intrinsics.checkNotNullParameter(product, "product");
        boolean hasDiscount = product.hasDiscount();
        boolean isOneTimePurchase = product.isOneTimePurchase();
        SkuDetails skuDetails = product.skuDetails;
        String savePercent;
        // One-time purchases take the plan's discount fraction. Subscriptions compare the base
        // price with the discount price.
        if (isOneTimePurchase) {
            PremiumPlan plan = product.plan;
            String discount;
            Float parsedDiscount;
            float floatValue;
            // A missing plan, a missing discount or unparsable text gives 0, so the label reads
            // "0%". For example, a discount of "0.25" gives (int) 25.0 + "%" = "25%".
            if (plan != null && (discount = plan.getDiscount()) != null && (parsedDiscount = StringsKt.toFloatOrNull(discount)) != null) {
                floatValue = parsedDiscount;
            } else {
                floatValue = 0.0F;
            }
            savePercent = (int) (floatValue * 100) + "%";
        } else {
            long priceMicros = product.getPriceMicros();
            i_2 discountPhase = product.getDiscountPhase();
            // The discount price is the discount phase's b, else skuDetails' price_amount_micros,
            // else 0. For example, a base of 10,000,000 and a discount of 7,000,000 micros give
            // 3,000,000f / 10,000,000 * 100 = 30, so "30%". With a base of zero the division is by
            // float zero, and the int cast gives 0 or Integer.MAX_VALUE.
            savePercent = (int) ((float) (priceMicros - (discountPhase != null ? discountPhase.b
                    : skuDetails != null ? skuDetails.b.optLong("price_amount_micros") : 0L))
                    / product.getPriceMicros() * 100) + "%";
        }
        SubscriptionItemBinding binding = viewHolder.binding;
        binding.subscriptionLayout.setSelected(isSelected);
        binding.checkbox.setSelected(isSelected);
        TextView tvPromoted = binding.tvPromoted;
        tvPromoted.setSelected(isSelected);
        int visible = 0;
        // 4 is View.INVISIBLE, so rows that are not promoted still keep the label's space.
        tvPromoted.setVisibility(!isPromoted ? 4 : 0);
        boolean hasFreeTrial = product.hasFreeTrial();
        TextView tvSubscriptionName = binding.tvSubscriptionName;
        String name;
        // Free-trial products get " + " and a free-trial phrase appended to the title, and the
        // phrase's argument comes from zb.b1_2.u on the trial period.
        if (hasFreeTrial) {
            Resources resources = tvSubscriptionName.getResources();
            Object[] args = new Object[1];
            Resources resources1 = tvSubscriptionName.getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
            args[0] = zb.b1_2.u(product.getFreeTrialPeriod(), resources1);
            String string = resources.getString(R.string.premium_plan_subtitle_free_trial_first, args);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            name = StringUtils.concat(product.getTitle(), " + ", string);
        } else {
            name = product.getTitle();
        }
        tvSubscriptionName.setText(name);
        tvSubscriptionName.setSelected(isSelected);
        String formattedPrice = product.getFormattedPrice();
        long priceMicros = product.getPriceMicros();
        String billingPeriod = product.getBillingPeriod();
        i_2 basePhase = product.getBasePhase();
        String currencyCode;
        // The currency code comes from the base phase's c, then from skuDetails'
        // price_currency_code, then falls back to an empty string.
        if (basePhase != null) {
            currencyCode = basePhase.c;
        } else {
            currencyCode = null;
        }
        String subtitle = "";
        if (currencyCode == null) {
            currencyCode = skuDetails != null ? skuDetails.b.optString("price_currency_code") : null;
            if (currencyCode == null) {
                currencyCode = "";
            }
        }
        // Price per month, shown only for billing periods longer than one month
        String monthlyPrice = null;
        try {
            int months = 0;
            try {
                // Positive years count as 12 months each; otherwise the months count. A
                // period that fails to parse, or has neither, leaves 0 months.
                Period period = Period.parse(billingPeriod);
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            if (months > 1) {
                // priceMicros / months is long division and happens before the scaling. For
                // example, 59,990,000 micros over 12 months gives 4,999,166, which becomes
                // 4.999166 and is rounded to 5 by the format with no fraction digits.
                float perMonth = priceMicros / months / 1E06F;
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                // An empty or unknown currency code makes Currency.getInstance throw. The outer
                // catch then leaves monthlyPrice null, so the row shows no monthly text.
                currencyInstance.setCurrency(Currency.getInstance(currencyCode));
                monthlyPrice = currencyInstance.format(Float.valueOf(perMonth));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        View root = binding.root;
        SpannedString spanned;
        if (monthlyPrice != null) {
            String monthlyLabel = root.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPrice);
            Intrinsics.checkNotNullExpressionValue(monthlyLabel, "getString(...)");
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(monthlyLabel);
                // Bold (StyleSpan 1, flag 33 as SPAN_EXCLUSIVE_EXCLUSIVE) covers only the price
                // inside the label. If the price is not found, start is -1, setSpan throws, and
                // spanned becomes null.
                int start = StringsKt.indexOf(monthlyLabel, monthlyPrice, 0, false);
                int end = monthlyPrice.length() + start;
                builder.setSpan(new StyleSpan(1), start, end, 33);
                spanned = new SpannedString(builder);
            } catch (Exception e) {
                spanned = null;
            }
        } else {
            spanned = null;
        }
        String monthlyText;
        // A non-blank label is wrapped in parentheses, and a blank one is kept as it is.
        if (spanned != null && (monthlyText = spanned.toString()) != null) {
            if (!StringsKt.isBlank(monthlyText)) {
                monthlyText = StringFormatter.concat("(", monthlyText, ")");
            }
        } else {
            monthlyText = null;
        }
        // The formatted price, a space and the parenthesised monthly label. Without a label, only
        // the space follows the price.
        String priceText = StringUtils.concat(formattedPrice, " ", monthlyText == null ? "" : monthlyText);
        TextView tvSubscriptionPrice = binding.tvSubscriptionPrice;
        tvSubscriptionPrice.setSelected(isSelected);
        tvSubscriptionPrice.setText(priceText);
        // Discounted products hide the plain price. In its place they show the discounted price,
        // the original price and the saving percentage.
        tvSubscriptionPrice.setVisibility(!hasDiscount ? 0 : 8);
        TextView tvDiscountPrice = binding.tvDiscountPrice;
        tvDiscountPrice.setSelected(isSelected);
        tvDiscountPrice.setText(product.getDiscountedFormattedPrice());
        tvDiscountPrice.setVisibility(hasDiscount ? 0 : 8);
        TextView tvOriginalPrice = binding.tvOriginalPrice;
        // OR keeps the existing paint flags and adds 0x10, Paint.STRIKE_THRU_TEXT_FLAG, which
        // strikes through the original price.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | 0x10);
        tvOriginalPrice.setVisibility(hasDiscount ? 0 : 8);
        tvOriginalPrice.setText(product.getFormattedPrice());
        TextView tvDiscountPercent = binding.tvDiscountPercent;
        Intrinsics.checkNotNull(tvDiscountPercent);
        tvDiscountPercent.setVisibility(hasDiscount ? 0 : 8);
        tvDiscountPercent.setSelected(isSelected);
        tvDiscountPercent.setText(tvDiscountPercent.getResources().getString(R.string.premium_plan_save_label, savePercent));
        TextView tvDescription = binding.tvDescription;
        Intrinsics.checkNotNull(tvDescription);
        // The description is shown only for a row that is both selected and discounted.
        tvDescription.setVisibility((isSelected && hasDiscount ? 1 : 0) == 0 ? 8 : visible);
        // Non-discounted products keep the empty subtitle, and it is still set below, replacing
        // text left from an earlier bind of this view.
        if (product.hasDiscount()) {
            Resources resources = root.getResources();
            if (product.isOneTimePurchase()) {
                subtitle = resources.getString(R.string.premium_plan_subtitle_one_time_purchase);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
            } else {
                // More than one discounted cycle uses the pay-as-you-go string, with the period
                // text and a duration from zb.b1_2.t. One cycle or fewer uses the pay-upfront
                // string, with the discounted price and the period.
                int cycleCount = product.getDiscountCycleCount();
                String discountPeriod = product.getDiscountPeriod();
                if (cycleCount > 1) {
                    Intrinsics.checkNotNull(resources);
                    Object[] args = new Object[2];
                    String duration = zb.b1_2.t(resources, discountPeriod, cycleCount);
                    args[0] = zb.b1_2.u(discountPeriod, resources);
                    args[1] = duration;
                    subtitle = resources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, args);
                    Intrinsics.checkNotNull(subtitle);
                } else {
                    Intrinsics.checkNotNull(resources);
                    Object[] args = new Object[2];
                    String periodText = zb.b1_2.u(discountPeriod, resources);
                    args[0] = product.getDiscountedFormattedPrice();
                    args[1] = periodText;
                    subtitle = resources.getString(R.string.premium_plan_subtitle_pay_upfront_first, args);
                    Intrinsics.checkNotNull(subtitle);
                }
            }
        }
        tvDescription.setText(subtitle);
        // Each bind sets a new listener that carries the product for this position.
        root.setOnClickListener(new ClickHandler(4, actionHandler, product));
    }

    /**
     * Inflates the row without attaching it to the parent, then requires every child view. i2
     * holds the id being checked, so the exception names the first view that is missing.
     */
    @Override
    public final b2_2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        int i2 = com.applovin.sdk.R.id.checkbox;
        View findChildViewById = ViewBindings.findChildViewById(inflate, com.applovin.sdk.R.id.checkbox);
        if (findChildViewById != null) {
            i2 = R.id.subscriptionLayout;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.subscriptionLayout);
            if (constraintLayout2 != null) {
                i2 = R.id.subscriptionPrice;
                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.subscriptionPrice);
                if (frameLayout4 != null) {
                    i2 = R.id.tvDescription;
                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                    if (textView9 != null) {
                        i2 = R.id.tvDiscountPercent;
                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountPercent);
                        if (textView10 != null) {
                            i2 = R.id.tvDiscountPrice;
                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountPrice);
                            if (textView11 != null) {
                                i2 = R.id.tvOriginalPrice;
                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOriginalPrice);
                                if (textView12 != null) {
                                    i2 = R.id.tvPromoted;
                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromoted);
                                    if (textView13 != null) {
                                        i2 = R.id.tvSubscriptionName;
                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionName);
                                        if (textView14 != null) {
                                            i2 = R.id.tvSubscriptionPrice;
                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSubscriptionPrice);
                                            if (textView15 != null) {
                                                return new SubscriptionViewHolder(new SubscriptionItemBinding((FrameLayout) inflate, findChildViewById, constraintLayout2, frameLayout4, textView9, textView10, textView11, textView12, textView13, textView14, textView15));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names that view's resource.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The row count follows products directly.
     */
    @Override
    public final int getItemCount() {
        return this.products.size();
    }
}
