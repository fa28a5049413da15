package dialogs;

import android.app.Activity;

public final class DialogHelper {
    public final Activity activity;

    /**
     * Holds a strong reference to the activity for as long as the helper lives.
     */
    public DialogHelper(Activity activity) {
        this.activity = activity;
    }
}
