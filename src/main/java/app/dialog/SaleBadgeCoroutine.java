package app.dialog;

import android.widget.TextView;

import databinding.DownloadSelectionBinding;
import ixvelio.app.magiccut.R;

/**
 * Coroutine block that receives an int count and updates the sale badge in the tier dialog to show
 * it.
 */
public final class SaleBadgeCoroutine extends mh.h_2 implements th.e_2 {
    public int count;
    public final TierSelectDialog screen;

    public SaleBadgeCoroutine(TierSelectDialog tierSelectDialog, kh.e_2 continuation) {
        super(2, continuation);
        this.screen = tierSelectDialog;
    }

    @Override
    public final Object C(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        // Creates a fresh instance for each emitted value, so a given count only ever affects its
        // own invocation.
        SaleBadgeCoroutine saleBadgeCoroutine = (SaleBadgeCoroutine) k(Integer.valueOf(intValue), (kh.e_2) continuation);
        gh.n_2 unit = gh.n_2.a;
        saleBadgeCoroutine.m(unit);
        return unit;
    }

    @Override
    public final kh.e_2 k(Object obj, kh.e_2 continuation) {
        SaleBadgeCoroutine saleBadgeCoroutine = new SaleBadgeCoroutine(this.screen, continuation);
        saleBadgeCoroutine.count = ((Number) obj).intValue();
        return saleBadgeCoroutine;
    }

    @Override
    public final Object m(Object obj) {
        lh.a_2 coroutineSingletons = lh.a_2.COROUTINE_SUSPENDED;
        t7.i_2.G(obj);
        int count = this.count;
        TierSelectDialog tierSelectDialog = this.screen;
        DownloadSelectionBinding downloadSelectionBinding = tierSelectDialog.binding;
        // The binding must already be set. If it is not, the call throws instead of updating the
        // badge.
        if (downloadSelectionBinding == null) {
            la.a_2.T("binding");
            throw null;
        }
        TextView textView = downloadSelectionBinding.saleBadge;
        la.a_2.i(textView);
        // The badge is hidden (GONE) when the count is zero or negative. Its text is still set in
        // that case, so it shows the right value when it becomes visible again.
        textView.setVisibility(count > 0 ? 0 : 8);
        textView.setText(tierSelectDialog.r(R.string.premium_plan_badge_sale, new Integer(count)));
        return gh.n_2.a;
    }
}
