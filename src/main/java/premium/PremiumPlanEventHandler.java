/*
 * Reacts to purchase results, product lists and purchase status for one PremiumPlanActivity. A
 * successful purchase sends two events carrying the product id to pb.a_2, sets the activity result
 * to OK and opens a success dialog. A product list gives SubscriptionAdapter the promoted ids from
 * NetworkState.getPlans, preselects the first promoted product and posts a delayed task to the
 * container. Status values show or clear a message, dismiss the activity's dialog fragment, or
 * open a failure or error dialog. The adapter or the binding must already be set, or the branch
 * that needs it throws.
 */
package premium;

import android.os.Bundle;

import callbacks.PremiumDialogAction;

import com.android.billingclient.api.Purchase;

import databinding.PremiumPlanBinding;

import app.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import listeners.ErrorDialogListener;

import onboarding.OnboardingPagesProvider;

import app.background.DialogUtils;

import products.StoreProduct;

import config.NetworkState;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.PremiumPlan;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import tasks.DelayedRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One handler serves several screen events, picked by kind. Kind 0 gets purchases, kind 1 gets
 * store products, and any other kind gets PremiumPlanStatus values through emit.
 */
public final class PremiumPlanEventHandler implements FlowCollector {
    /**
     * onResult treats only 0 as special. Every other kind, including the status kinds, takes its
     * product-list branch.
     */
    public final int kind;
    public final PremiumPlanActivity activity;

    public PremiumPlanEventHandler(PremiumPlanActivity premiumPlanActivity, int i) {
        this.kind = i;
        this.activity = premiumPlanActivity;
    }

    /**
     * Kind 0 expects Purchase elements and other kinds expect StoreProduct elements. Any wrong
     * element type fails with ClassCastException at its cast.
     */
    public final gh.n_2 onResult(List list) {
        Bundle m;
        PremiumDialogAction premiumDialogAction;
        gh.n_2 unit = gh.n_2.a;
        // Passed to the DelayedRunnable that the product-list branch builds.
        int i = 12;
        // The fallback product id for the second event bundle.
        Object obj = "";
        int i2 = this.kind;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (i2) {
            case 0:
                // An empty purchase list sends no events and shows no dialog.
                if (!((Collection) list).isEmpty()) {
                    // Only the first purchase is used: the first element of its a() list, or an
                    // empty string when that list has no elements.
                    String str = (String) CollectionsKt.firstOrNull(((Purchase) CollectionsKt.first(list)).a());
                    if (str == null) {
                        str = "";
                    }
                    Bundle bundle = new Bundle();
                    int i3 = 18;
                    // e_2.c turns the product_id pair into a Bundle, which is copied into a fresh
                    // bundle and passed to pb.a_2 together with the event name.
                    m = com.bumptech.glide.e_2.c(new Pair("product_id", str));
                    bundle.putAll(m);
                    pb.a_2.a().a.b(null, "POPUP_PURCHASED_SUCCESSFULLY", bundle, false);
                    if (str != null) {
                        obj = str;
                    }
                    Bundle bundle2 = new Bundle();
                    Bundle m2 = com.bumptech.glide.e_2.c(new Pair("product_id", obj));
                    bundle2.putAll(m2);
                    // Both event bundles carry the same product id under different event names.
                    pb.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASED_SUCCESS", bundle2, false);
                    // -1 is Activity.RESULT_OK, and it is returned together with the activity's
                    // own intent.
                    premiumPlanActivity.setResult(-1, premiumPlanActivity.getIntent());
                    String string = premiumPlanActivity.getString(R.string.popup_purchase_success_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = premiumPlanActivity.getString(R.string.popup_purchase_success_body);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    premiumDialogAction = new PremiumDialogAction(premiumPlanActivity, i3);
                    // The success dialog takes PremiumDialogAction kind 18 as its action, and the
                    // other arguments are passed as given.
                    DialogUtils.showDialog(premiumPlanActivity, null, string, string2, null, null, premiumDialogAction, null, 217);
                }
                return unit;
            default:
                SubscriptionAdapter subscriptionAdapter = premiumPlanActivity.adapter;
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The promoted ids are the product ids of the plans whose isBest value passes
                // c_2.V. A null plans list leaves discountedProductIds null.
                List plans = NetworkState.getPlans();
                ArrayList arrayList = null;
                if (plans != null) {
                    Iterable iterable = (Iterable) plans;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : iterable) {
                        if (com.bumptech.glide.c_2.V(((PremiumPlan) obj2).isBest())) {
                            arrayList2.add(obj2);
                        }
                    }
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    for (PremiumPlan premiumPlan : (ArrayList<PremiumPlan>) arrayList2) {
                        String productId = premiumPlan.getProductId();
                        if (productId == null) {
                            // A plan with no product id adds an empty string, so the list keeps
                            // one entry for each promoted plan.
                            productId = "";
                        }
                        arrayList.add(productId);
                    }
                }
                // Set before products and before the preselection below, so the match and the
                // later binds both see the new ids.
                subscriptionAdapter.discountedProductIds = arrayList;
                SubscriptionAdapter subscriptionAdapter2 = premiumPlanActivity.adapter;
                if (subscriptionAdapter2 != null) {
                    Intrinsics.checkNotNullParameter(list, "value");
                    // The incoming list replaces products as it is.
                    subscriptionAdapter2.products = list;
                    // Preselect the first product whose id is among the best plans
                    Iterator it = ((Iterable) list).iterator();
                    Object selected;
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            StoreProduct storeProduct = (StoreProduct) next;
                            List discountedIds = subscriptionAdapter2.discountedProductIds;
                            if (com.bumptech.glide.c_2.V(discountedIds != null ? Boolean.valueOf(discountedIds.contains(storeProduct.getProductId())) : null)) {
                                selected = next;
                                break;
                            }
                        } else {
                            // No match, or an empty list, clears any earlier selection.
                            selected = null;
                            break;
                        }
                    }
                    subscriptionAdapter2.selectedProduct = (StoreProduct) selected;
                    subscriptionAdapter2.notifyDataSetChanged();
                    StoreProduct storeProduct2 = subscriptionAdapter2.selectedProduct;
                    if (storeProduct2 != null) {
                        // The adapter's callback receives the preselected product with false as
                        // its second argument. It is not called when nothing is selected.
                        subscriptionAdapter2.clickCallback.invoke(storeProduct2, Boolean.FALSE);
                    }
                    subscriptionAdapter2.notifyDataSetChanged();
                    PremiumPlanBinding premiumPlanBinding = premiumPlanActivity.binding;
                    if (premiumPlanBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PremiumPlanBinding premiumPlanBinding2 = premiumPlanBinding;
                    // The DelayedRunnable runs 200 ms later on the container's message queue.
                    DelayedRunnable delayedRunnable = new DelayedRunnable(premiumPlanActivity, i);
                    premiumPlanBinding2.container.postDelayed(delayedRunnable, 200L);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }

    /**
     * List kinds go straight to onResult, and the continuation is never used. Status kinds are
     * matched by ordinal, and an ordinal above 4 does nothing.
     */
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        gh.n_2 unit = gh.n_2.a;
        switch (this.kind) {
            case 0:
                onResult((List) obj);
                break;
            case 1:
                onResult((List) obj);
                break;
            default:
                // 0 shows an empty message, 1 dismisses the dialog fragment, 2 shows the
                // processing message, 3 opens the failure dialog and 4 opens the unknown-error
                // dialog.
                int ordinal = ((PremiumPlanStatus) obj).ordinal();
                PremiumPlanActivity premiumPlanActivity = this.activity;
                switch (ordinal) {
                    case 0:
                        premiumPlanActivity.showMessage("");
                        break;
                    case 1:
                        androidx.fragment.app.DialogFragment dialogFragment = premiumPlanActivity.dialogFragment;
                        // A missing dialog fragment is ignored.
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                            break;
                        }
                        break;
                    case 2:
                        String string = premiumPlanActivity.getString(R.string.label_purchase_processing);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        premiumPlanActivity.showMessage(string);
                        break;
                    case 3:
                        SubscriptionAdapter subscriptionAdapter = premiumPlanActivity.adapter;
                        if (subscriptionAdapter != null) {
                            StoreProduct storeProduct = subscriptionAdapter.selectedProduct;
                            // The failure event is sent only when a product is selected, but the
                            // failure dialog is shown either way.
                            if (storeProduct != null) {
                                String productId = storeProduct.getProductId();
                                Bundle bundle = new Bundle();
                                bundle.putAll(com.bumptech.glide.e_2.c(new Pair[]{new Pair("product_id", productId)}));
                                pb.a_2.a().a.b(null, "POPUP_PURCHASED_FAILED", bundle, false);
                            }
                            String string2 = premiumPlanActivity.getString(R.string.popup_purchase_failed_title);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            String string3 = premiumPlanActivity.getString(R.string.popup_purchase_failed_body);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            // The shared OnboardingPagesProvider.unitFactory instance is the
                            // failure dialog's action argument.
                            OnboardingPagesProvider onboardingPagesProvider = OnboardingPagesProvider.unitFactory;
                            DialogUtils.showDialog(premiumPlanActivity, null, string2, string3, null, null, onboardingPagesProvider, null, 217);
                            break;
                        } else {
                            // Unlike the other statuses, a missing adapter throws here before any
                            // dialog appears.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    case 4:
                        String string4 = premiumPlanActivity.getString(R.string.popup_error_unknown_body);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = premiumPlanActivity.getString(R.string.popup_error_unknown_title);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        ErrorDialogListener errorDialogListener = new ErrorDialogListener(premiumPlanActivity, 3);
                        Integer valueOf = Integer.valueOf(R.drawable.ic_connectivity_error);
                        // Unlike the other dialogs, this one is a CommonDialog set up field by
                        // field: a connectivity-error icon, gravity 80 (Gravity.BOTTOM), not
                        // cancelable, and ErrorDialogListener kind 3 as its only action.
                        CommonDialog commonDialog = new CommonDialog();
                        commonDialog.title = string5;
                        commonDialog.message = string4;
                        commonDialog.title = string5;
                        commonDialog.primaryAction = errorDialogListener;
                        commonDialog.secondaryAction = null;
                        commonDialog.setCancelable(false);
                        commonDialog.iconRes = valueOf;
                        commonDialog.gravity = 80;
                        commonDialog.onDismissCallback = null;
                        // Shown with a null tag.
                        commonDialog.show(premiumPlanActivity.x(), null);
                        break;
                }
        }
        return unit;
    }
}
