/*
 * Holds two shared composable lambdas with fixed keys, one wrapping PrimaryLabels.content and one
 * wrapping SecondaryLabels.content. AnimatedOnboardingButton passes them as button contents:
 * primaryKey to the surface and secondaryKey to the Button.
 */
package onboarding;

import androidx.compose.runtime.internal.ComposableLambda;

import labels.PrimaryLabels;

import texts.SecondaryLabels;

public abstract class OnboardingKeys {
    /**
     * Passing false creates the instance untracked, and the key 851598288 identifies its group.
     */
    public static final ComposableLambda primaryKey =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    851598288,
                    false,
                    PrimaryLabels.content);

    public static final ComposableLambda secondaryKey =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -512581132,
                    false,
                    SecondaryLabels.content);
}
