// Stands for the resource ids of the AppLovin SDK (an ad SDK this build does without); an id the
// app looks up there is the app's own id of the same name.
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int title = ixvelio.app.magiccut.R.id.title;
        public static final int checkbox = ixvelio.app.magiccut.R.id.checkbox;

        private id() {
        }
    }
}
