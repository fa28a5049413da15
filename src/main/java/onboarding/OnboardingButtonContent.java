/*
 * Restart lambda that re-runs OnboardingScreens.OnboardingButtons with the arguments captured from
 * the first call. Compose calls it with a composer when that call's scope needs to be recomposed.
 */
package onboarding;

import androidx.compose.runtime.Composer;

import app.coroutine.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screens.OnboardingScreens;

import androidx.compose.ui.Modifier;

public final class OnboardingButtonContent extends Lambda implements Function2 {

    /**
     * These fields mirror the original call's arguments exactly, so a restart draws the same
     * buttons with the same callbacks and modifier.
     */
    public OnboardingButtonContent(boolean enabled, Function0 onClick, boolean isPrimary, Function0 onSecondaryClick, Modifier modifier, int changedFlags, int extraFlags) {
        super(2);
        this.enabled = enabled;
        this.onClick = onClick;
        this.isPrimary = isPrimary;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    public final boolean enabled;
    public final Function0 onClick;
    public final boolean isPrimary;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();

        // ORing 1 sets the lowest bit of the change mask, which asks the callee to recompose
        // instead of skipping. extraFlags, the default mask, is passed through unchanged.
        OnboardingScreens.OnboardingButtons(
                this.enabled,
                this.onClick,
                this.isPrimary,
                this.onSecondaryClick,
                this.modifier,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.extraFlags);
        return Unit.INSTANCE;
    }
}
