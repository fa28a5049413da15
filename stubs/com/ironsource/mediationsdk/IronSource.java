// Stands for the IronSource ad SDK (com.ironsource.mediationsdk.IronSource). There is no ad network
// here: a banner "loads" (stays an empty frame) when the device is online and fails when it is not;
// the answer comes later on the main thread, as an SDK's would. Interstitials never get a fill (no
// ad network), and the mediation test suite is a screen of the SDK that is not here: it only logs.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSource {
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        ConnectivityManager connectivity = (ConnectivityManager) banner.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener listener = banner.getBannerListener();
            if (banner.isDestroyed() || listener == null) {
                return;
            }
            if (online) {
                listener.onBannerAdLoaded();
            } else {
                listener.onBannerAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No network"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void launchTestSuite(Context context) {
        Log.d("IronSource", "Test suite requested; there is no mediation SDK here");
    }

    public static boolean isInterstitialReady() {
        return false;
    }
}
