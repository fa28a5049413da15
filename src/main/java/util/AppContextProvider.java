package util;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MagicCutApplication.getContext();
    }

    public static Context getAppContext() {
        return MagicCutApplication.getContext();
    }
}
