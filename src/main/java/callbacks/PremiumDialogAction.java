package callbacks;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The premium screen's dialog button: closes the screen, keeping the result already set. */
public final class PremiumDialogAction implements Function0 {
    public final FragmentActivity activity;
    public final int kind;

    public PremiumDialogAction(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Finishes without calling setResult, so the caller receives the result set earlier.
        activity.finish();
        return Unit.INSTANCE;
    }
}
