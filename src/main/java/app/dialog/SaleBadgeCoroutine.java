/*
 * Updates TierSelectDialog's sale badge from an integer count, as a two-argument suspend lambda.
 * invoke builds a fresh instance through create, which stores the count, then runs invokeSuspend
 * on it directly and returns gh.n_2.a. invokeSuspend reads the dialog's binding, shows or hides
 * the badge and sets its text, never suspending.
 */
package app.dialog;

import kotlin.ResultKt;
import android.widget.TextView;

import databinding.DownloadSelectionBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ixvelio.app.magiccut.R;
import kotlin.jvm.internal.Intrinsics;

public final class SaleBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public final TierSelectDialog screen;

    public SaleBadgeCoroutine(TierSelectDialog tierSelectDialog, Continuation continuation) {
        super(2, continuation);
        this.screen = tierSelectDialog;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        int intValue = ((Number) obj).intValue();
        // Each call gets its own instance, so invoke never changes this instance's count.
        SaleBadgeCoroutine saleBadgeCoroutine = (SaleBadgeCoroutine) create(Integer.valueOf(intValue), (Continuation) continuation);
        gh.n_2 unit = gh.n_2.a;
        saleBadgeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaleBadgeCoroutine saleBadgeCoroutine = new SaleBadgeCoroutine(this.screen, continuation);
        saleBadgeCoroutine.count = ((Number) obj).intValue();
        return saleBadgeCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int count = this.count;
        TierSelectDialog tierSelectDialog = this.screen;
        DownloadSelectionBinding downloadSelectionBinding = tierSelectDialog.binding;
        // The dialog's binding must be assigned before the first count arrives; otherwise this
        // throws the uninitialized-property error for binding.
        if (downloadSelectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = downloadSelectionBinding.saleBadge;
        Intrinsics.checkNotNull(textView);
        // 0 is View.VISIBLE and 8 is View.GONE. A count of 3 shows the badge, while 0 or a
        // negative count hides it, though the text is still set.
        textView.setVisibility(count > 0 ? 0 : 8);
        textView.setText(tierSelectDialog.getString(R.string.premium_plan_badge_sale, new Integer(count)));
        return gh.n_2.a;
    }
}
