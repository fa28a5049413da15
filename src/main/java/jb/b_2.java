package jb;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

/** The application context, as the refine screen's save counter reads its preferences. */
public final class b_2 {
    public static Context e() {
        return MagicCutApplication.getContext();
    }
}
