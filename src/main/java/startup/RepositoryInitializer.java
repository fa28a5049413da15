package startup;

import android.content.Context;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

import kotlin.jvm.functions.Function0;

/** Builds a screen's repository; type 3 is the subscription repository. */
public final class RepositoryInitializer implements Function0 {
    public final Context context;
    public final int type;

    public RepositoryInitializer(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Passes on the application context rather than context, so a screen context given here
        // never reaches the repository. Every call builds a new repository.
        return new SubscriptionRepository(context.getApplicationContext());
    }
}
