/*
 * Zero-argument factory whose result depends on kind, exposed through four shared instances. Kind
 * 0 returns the fixed list of three onboarding pages, and kind 2 returns a new
 * RatioEpoxyController. Every other kind returns Unit.
 */
package onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.crop.RatioEpoxyController;

public final class OnboardingPagesProvider extends Lambda implements Function0 {
    /**
     * The four singletons differ only in kind, so calling one of them always takes the same
     * branch.
     */
    public static final OnboardingPagesProvider pagesFactory = new OnboardingPagesProvider(0);
    public static final OnboardingPagesProvider unitFactory = new OnboardingPagesProvider(1);
    public static final OnboardingPagesProvider ratioControllerFactory = new OnboardingPagesProvider(2);
    public static final OnboardingPagesProvider fallbackFactory = new OnboardingPagesProvider(3);

    public OnboardingPagesProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // Pages appear in the order 1, 2, 3. Each one pairs its drawable with its title
                // and description resources, followed by the subtitle colour and then the
                // background colour. The list is rebuilt on every call.
                return kotlin.collections.CollectionsKt.listOf(new OnboardingItem[]{
                        new OnboardingItem(R.drawable.onboarding_page_1, R.string.onboarding_step_1_title, R.string.onboarding_step_1_description, "#B13C75", "#F0E3EA"),
                        new OnboardingItem(R.drawable.onboarding_page_2, R.string.onboarding_step_2_title, R.string.onboarding_step_2_description, "#168186", "#EDFCCF"),
                        new OnboardingItem(R.drawable.onboarding_page_3, R.string.onboarding_step_3_title, R.string.onboarding_step_3_description, "#983BB5", "#FCECFB")
                });

            // Each call makes a new controller instance, so callers do not share state.
            case 2:
                return new RatioEpoxyController();

            // Kinds 1 and 3, and any unknown kind, return Unit.
            case 1:
            case 3:
            default:
                return unit;
        }
    }
}
