package base;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import premium.PremiumPlanViewModel;

/** Looks up an activity's view model in Koin; type 8 is the premium screen's. */
public final class ViewModelInitializer implements Function0 {
    public final ComponentActivity activity;
    public final int type;

    public ViewModelInitializer(ComponentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Always resolves PremiumPlanViewModel, whatever type holds. It is kept in the activity's
        // ViewModelStore, so it outlives configuration changes and is created at most once per
        // activity.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
