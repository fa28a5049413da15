package onboarding;

import androidx.compose.runtime.internal.ComposableLambda;

import labels.PrimaryLabels;

import texts.SecondaryLabels;

public abstract class OnboardingKeys {
    /**
     * Composable lambdas held once per class so the two onboarding buttons reuse the same label
     * content on every recomposition.
     */
    public static final ComposableLambda primaryKey =
            com.bumptech.glide.f_2.B(
                    851598288,
                    PrimaryLabels.content,
                    false);

    public static final ComposableLambda secondaryKey =
            com.bumptech.glide.f_2.B(
                    -512581132,
                    SecondaryLabels.content,
                    false);
}
