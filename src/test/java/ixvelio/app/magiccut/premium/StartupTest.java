package ixvelio.app.magiccut.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.startup.RegisterDeviceCoroutineKt;

import ixvelio.app.magiccut.MagicCutApplication;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * One server for the whole class, started before any test's application is created, because
     * start-up calls it.
     */
    private static ApiStandInServer server;

    private final MagicCutApplication application = (MagicCutApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startStoresTheCountryOfTheLookup() throws Exception {
        // Polls up to 100 × 50 ms, about five seconds, since the lookup runs off the test thread.
        for (int i = 0; i < 100 && !prefs.contains("COUNTRY_CODE"); i++) {
            Thread.sleep(50);
        }
        // The expected country is the default locale's, so it follows the machine running the
        // test.
        assertEquals(Locale.getDefault().getCountry(), prefs.getString("COUNTRY_CODE", null));
    }

    @Test
    public void registrationIsStoredOnlyWhenTheServerTakesTheDevice() throws Exception {
        // An empty ANDROID_ID must not leave a stored registration.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        // Removed first, so a true left over from earlier can't pass the first check.
        prefs.edit().remove("REGISTERED_DEVICE_TOKEN").commit();
        register();
        assertFalse(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false));

        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        register();
        assertTrue(prefs.getBoolean("REGISTERED_DEVICE_TOKEN", false));
    }

    private void register() throws InterruptedException {
        // Runs the registration to completion on this thread with "US" as the country.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RegisterDeviceCoroutineKt.registerDevice(scope, application, "US", continuation));
    }
}
