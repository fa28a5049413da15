// Stands for com.android.facebook.ads, an ad hook the home screen calls first thing in onCreate;
// no such SDK can be had, and nothing here shows ads: it does nothing.
package com.android.facebook;

import android.app.Activity;

public final class ads {
    private ads() {
    }

    public static void get(Activity activity) {
    }
}
