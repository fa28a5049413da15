/*
 * Composable content for the onboarding activity, built in two levels selected by kind. A non-zero
 * kind wraps a kind-0 instance in AppTheme. Kind 0 reads the activity's onboardingItems and shows
 * them in OnboardingPager together with an ActivityAction bound to the activity. Both levels may
 * skip their work when Compose reports unchanged inputs.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import callbacks.ActivityAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screens.OnboardingScreens;

import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity;

import theme.ThemeKt;

public final class OnboardingContent extends Lambda implements Function2 {

    public OnboardingContent(OnboardingActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    public final int kind;
    public final OnboardingActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;

        // Both arms call content with the composer and the change bits, and content does the real
        // switch on kind.
        switch (kind) {
            case 0:
                content((Composer) p1, ((Number) p2).intValue());
                return unit;

            default:
                content((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    public final void content(Composer composer, int changed) {

        switch (kind) {
            case 0:
                // Skips recomposition when the inputs did not change.
                if ((changed & 0xB) == 2) {
                    // For example, changed = 2 with skipping on jumps to the group end. changed =
                    // 3 has the force bit set, so 3 & 0xB = 3 and drawing goes ahead.
                    ComposerImpl impl2 = (ComposerImpl) composer;

                    if (impl2.getSkipping()) {
                        impl2.skipToGroupEnd();
                        return;
                    }
                }

                // onboardingItems is read afresh on each recomposition and cast to List. The
                // ActivityAction is rebuilt with the same activity and code 15.
                OnboardingScreens.OnboardingPager(
                        (List) this.activity.onboardingItems.getValue(),
                        new ActivityAction(this.activity, 15),
                        composer,
                        8);
                break;

            default:
                // Same skip test as in kind 0: skipping is allowed only when the masked bits equal
                // exactly 2 and the composer reports that it is skipping.
                if ((changed & 0xB) == 2) {
                    ComposerImpl impl2 = (ComposerImpl) composer;

                    if (impl2.getSkipping()) {
                        impl2.skipToGroupEnd();
                        return;
                    }
                }

                // The fixed key -565515596 keeps the inner lambda's slot stable across
                // recompositions. The inner kind-0 instance shares this activity, so both levels
                // read the same state.
                ThemeKt.AppTheme((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -565515596, true, new OnboardingContent(this.activity, 0)), composer, 6);
        }
    }
}
