package y7;

import android.content.Context;

import ixvelio.app.magiccut.MagicCutApplication;

/** The application context, as the premium code reads its preferences. */
public final class m_2 {
    public static Context j() {
        return MagicCutApplication.getContext();
    }
}
