package onboarding;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;

import animation.VisibilityScope;

import app.coroutine.ViewBindings;
import app.dispatch.FillModifier;
import app.dispatch.Insets;
import app.dispatch.PaddingModifier;
import app.dispatch.Sizes;

import buttons.ButtonPalette;
import buttons.ButtonStyles;

import com.facebook.appevents.n_2;

import compose.SlotMarkers;

import graphics.ColorValue;

import interaction.InteractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shapes.CornerShape;
import shapes.CornerShapes;

import ui.UiModifier;
import ui.UiModifiers;

import units.DpValue;

/**
 * Content of the animated onboarding button; kind 0 draws a filled surface with the primary label,
 * any other kind a compact button with the secondary label.
 */
public final class AnimatedOnboardingButton extends Lambda implements Function3 {

    public AnimatedOnboardingButton(Function0 onClick, int changedFlags, int kind) {
        super(3);
        this.kind = kind;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public final int kind;
    public final Function0 onClick;
    public final int changedFlags;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        VisibilityScope scope = (VisibilityScope) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();

        switch (this.kind) {
            case 0:
                content(scope, composer);
                break;

            default:
                content(scope, composer);
        }

        return Unit.INSTANCE;
    }

    public final void content(VisibilityScope scope, Composer composer) {

        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");

                // The same 32 serves as horizontal padding and as the button height.
                float inset = 32;
                FillModifier spec2 = Sizes.fillMaxWidth;
                UiModifier modifier = Sizes.height(new PaddingModifier(inset, 0.0F, inset, 0.0F, 10), inset);

                CornerShape shape2 = CornerShapes.rounded(16);
                long color = ColorValue.withAlpha(ColorValue.BLACK, 0.2F);
                ComposableLambda content = OnboardingKeys.primaryKey;

                // Moves the caller's flag bits for the click argument into the low slot and adds
                // fixed flags the surface call expects.
                int flags = 0xe & this.changedFlags >> 3 | 0x6030;
                DynamicProvidableCompositionLocal elevationLocal = m_2.a;
                Function0 click = this.onClick;
                Intrinsics.checkNotNullParameter(click, "onClick");
                Intrinsics.checkNotNullParameter(content, "content");

                ComposerImpl impl = (ComposerImpl) composer;
                impl.startReplaceableGroup(-789752804);
                ColorScheme colors = (ColorScheme) impl.consume(androidx.compose.material3.b_2.a);
                Intrinsics.checkNotNullParameter(colors, "$this$contentColorFor");

                // Picks the content colour that belongs to the background colour.
                long value;
                // Black at 20% alpha matches no scheme colour in a normal theme, so this chain
                // usually falls to the unspecified branch and the current content colour below.
                if (ColorValue.equalsValue(color, colors.getPrimary())) {
                    value = ((ColorValue) colors.onPrimary$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.secondary$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onSecondary$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.tertiary$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onTertiary$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.background$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onBackground$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.error$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onError$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, colors.getSurface())) {
                    value = ((ColorValue) colors.onSurface$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.surfaceVariant$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onSurfaceVariant$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.primaryContainer$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onPrimaryContainer$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.secondaryContainer$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onSecondaryContainer$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.tertiaryContainer$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onTertiaryContainer$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.errorContainer$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.onErrorContainer$delegate.getValue()).value;

                } else if (ColorValue.equalsValue(color, ((ColorValue) colors.inverseSurface$delegate.getValue()).value)) {
                    value = ((ColorValue) colors.inverseOnSurface$delegate.getValue()).value;

                } else {
                    value = ColorValue.UNSPECIFIED;
                }

                // Unspecified means no scheme colour matched, so the colour already provided to
                // this subtree is kept.
                if ((value != ColorValue.UNSPECIFIED ? 1 : 0) == 0) {
                    value = ((ColorValue) impl.consume(androidx.compose.material3.c_2.a)).value;
                }

                float tonalElevation = 0;

                // Remembered so the same interaction tracker survives recompositions; a new one
                // each pass would lose press state.
                impl.startReplaceableGroup(-492369756);
                Object obj = impl.rememberedValue();
                if (obj == SlotMarkers.EMPTY) {
                    obj = new InteractionTracker();
                    impl.updateRememberedValue(obj);
                }
                // Closes the remember group opened above; start and end must stay paired or slot
                // positions drift.
                impl.end(false);

                InteractionTracker pressInteraction = (InteractionTracker) obj;

                ProvidedValue[] providedValues = new ProvidedValue[2];
                ProvidableCompositionLocal elevation = m_2.a;
                // Adds tonal elevation to the inherited elevation; with zero here the inherited
                // value passes through unchanged.
                float width = ((DpValue) impl.consume(elevation)).value + tonalElevation;
                // Provides the chosen content colour and summed elevation to everything inside the
                // surface.
                providedValues[0] = androidx.compose.material3.c_2.a.provides(new ColorValue(value));
                providedValues[1] = elevation.provides(new DpValue(width));

                ViewBindings.CompositionLocalProvider(providedValues,
                        com.bumptech.glide.f_2.A(impl, 1279702876,
                        new androidx.compose.material3.l_2(modifier, shape2, color, width, flags, tonalElevation, pressInteraction, true, click, content)),
                        impl, 56);
                // Closes the group opened before the colour lookup, after the provider call, so
                // both sit in one replaceable group.
                impl.end(false);
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");

                CornerShape shape = CornerShapes.rounded(30);
                Insets spec = ButtonStyles.contentPadding;
                // Button colours built from black at 10% alpha; the trailing numbers are the
                // composer flag and default mask for that call.
                ButtonPalette colorAnim = ButtonStyles.colors(ColorValue.withAlpha(ColorValue.BLACK, 0.1F), composer, 6, 14);
                UiModifier modifier = Sizes.height(UiModifiers.EMPTY, 32);
                float pos = 16;
                float size2 = 0;
                // 16 on the left and right, nothing on top or bottom, so the 32-high button keeps
                // its height.
                Insets paddingValues = new Insets(pos, size2, pos, size2);
                // Shifts the caller's click flag bits down into the low slot and combines them
                // with fixed flags for this button call.
                n_2.a(this.onClick, modifier, false, null, null, shape, colorAnim, paddingValues, OnboardingKeys.secondaryKey, composer, 0xe & this.changedFlags >> 9 | 0x36006030, 76);
                break;
            }
        }
    }
}
