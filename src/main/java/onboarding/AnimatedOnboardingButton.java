/*
 * Supplies the body of an AnimatedVisibility block as one of two onboarding buttons, chosen by
 * kind. Kind 0 draws a clickable rounded Surface that fills the width and shows the primaryKey
 * content. Any other kind draws a Material3 Button with the secondaryKey content. Both forward the
 * captured onClick and pass bits taken from changedFlags as the child's change mask.
 */
package onboarding;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.animation.AnimatedVisibilityScope;

import app.coroutine.ViewBindings;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;

import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.material3.ContentColorKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.ui.Modifier;


public final class AnimatedOnboardingButton extends Lambda implements Function3 {

    /**
     * kind picks the button variant. changedFlags holds the caller's Compose change bits, and each
     * branch shifts out the slice that belongs to onClick.
     */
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
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        ((Number) p3).intValue();

        // Both arms call the same method, and content makes the real choice on kind. The third
        // argument's change bits are read but not used.
        switch (this.kind) {
            case 0:
                content(scope, composer);
                break;

            default:
                content(scope, composer);
        }

        return Unit.INSTANCE;
    }

    public final void content(AnimatedVisibilityScope scope, Composer composer) {

        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");

                // The single value 32 is used for both the start and end padding and for the fixed
                // height.
                float inset = 32;
                Modifier spec2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                Modifier modifier = ComposeCalls.height(ComposeCalls.padding(spec2, inset, 0.0F, inset, 0.0F), inset);

                RoundedCornerShape shape2 = RoundedCornerShapeKt.RoundedCornerShape(16);
                // Black at 20% alpha in sRGB is the surface background, and it is also the colour
                // that contentColorFor is asked to match.
                long color = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.2F, ColorSpaces.INSTANCE.getSrgb());
                ComposableLambda content = OnboardingKeys.primaryKey;

                // Moves onClick's change bits down into the low nibble. For example, changedFlags
                // 0x30 gives 0x30 >> 3 = 6, then & 0xe = 6, and the OR makes 0x6036. Only 0xe &
                // flags, which is 6, reaches Surface below.
                int flags = 0xe & this.changedFlags >> 3 | 0x6030;
                ProvidableCompositionLocal elevationLocal = SurfaceKt.getLocalAbsoluteTonalElevation();
                Function0 click = this.onClick;
                Intrinsics.checkNotNullParameter(click, "onClick");
                Intrinsics.checkNotNullParameter(content, "content");

                ComposerImpl impl = (ComposerImpl) composer;
                // The group key opened here must be closed by the endReplaceableGroup after the
                // Surface call, or the slot table goes out of step.
                impl.startReplaceableGroup(-789752804);
                ColorScheme colors = (ColorScheme) impl.consume(ColorSchemeKt.getLocalColorScheme());
                Intrinsics.checkNotNullParameter(colors, "$this$contentColorFor");

                // Picks the content colour that belongs to the background colour.
                long value;
                value = ComposeCalls.contentColorFor(colors, color);

                // An unspecified colour means contentColorFor had no match for this background, so
                // the ambient LocalContentColor is used instead.
                if ((ComposeCalls.isSpecified(value) ? 1 : 0) == 0) {
                    value = ComposeCalls.colorValue(impl.consume(ContentColorKt.getLocalContentColor()));
                }

                float tonalElevation = 0;

                // This is the remember pattern. The first composition finds the Empty marker and
                // stores a new MutableInteractionSource, and later recompositions get the same
                // instance back, so press state persists. The group opened here is closed just
                // below.
                impl.startReplaceableGroup(-492369756);
                Object obj = impl.rememberedValue();
                if (obj == Composer.Companion.getEmpty()) {
                    obj = InteractionSourceKt.MutableInteractionSource();
                    impl.updateRememberedValue(obj);
                }
                impl.endReplaceableGroup();

                MutableInteractionSource pressInteraction = (MutableInteractionSource) obj;

                // Adds tonal elevation to the inherited elevation; with zero here the inherited
                // value passes through unchanged.
                // Provides the chosen content colour and summed elevation to everything inside the
                // surface.
                ComposeCalls.Surface(click, modifier, shape2, color, value, tonalElevation, pressInteraction, (kotlin.jvm.functions.Function2) content, impl, 0xe & flags);
                // Closes the group opened before the colour scheme was read.
                impl.endReplaceableGroup();
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");

                RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(30);
                PaddingValues spec = ButtonDefaults.INSTANCE.getContentPadding();
                // Derives the button colours from black at 10% alpha.
                ButtonColors colorAnim = ComposeCalls.buttonColors(ColorKt.Color(0.0F, 0.0F, 0.0F, 0.1F, ColorSpaces.INSTANCE.getSrgb()), composer, 0);
                Modifier modifier = ComposeCalls.height(Modifier.Companion, 32);
                float pos = 16;
                float size2 = 0;
                // Sets 16 at the start and end, and 0 at the top and bottom.
                PaddingValues paddingValues = ComposeCalls.paddingValues(pos, size2, pos, size2);
                // Default mask 0x124 sets bits 2, 5 and 8. Those bits mark the third, sixth and
                // ninth arguments (false and the two nulls) to take their defaults. The change
                // mask is (changedFlags >> 9) & 0xe, so for example changedFlags 0x400 gives 2.
                ButtonKt.Button(this.onClick, modifier, false, shape, colorAnim, null, null, paddingValues, null, (Function3) OnboardingKeys.secondaryKey, composer, 0xe & this.changedFlags >> 9, 0x124);
                break;
            }
        }
    }
}
