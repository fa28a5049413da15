package ixvelio.app.magiccut

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import api.Api
import app.insertlayer.insertModule
import app.startup.countryCode
import app.startup.registerDevice
import com.android.installreferrer.api.InstallReferrerClient
import ixvelio.app.magiccut.di.appModule
import ixvelio.app.magiccut.screen.picker.pickerModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MagicCutApplication : Application() {
    /** The app's servers, at the addresses the api_*_url settings give. */
    val api = lazy { Api(getString(R.string.api_ip_info_url), getString(R.string.api_device_url)) }
    val referrerClient: InstallReferrerClient by lazy { InstallReferrerClient.newBuilder(this).build() }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // Koin is global to the process; a previous Application of the same process (Robolectric
        // makes one per test) leaves its container behind.
        stopKoin()
        startKoin {
            androidContext(this@MagicCutApplication)
            modules(pickerModule, appModule, insertModule)
        }
        // Start-up tasks: the country code, then the device registration that reports it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            countryCode(this@MagicCutApplication)
            val simCountry = (getSystemService(TELEPHONY_SERVICE) as TelephonyManager?)?.simCountryIso.orEmpty()
            registerDevice(this@MagicCutApplication, simCountry.uppercase())
        }
    }

    companion object {
        @JvmField
        var instance: MagicCutApplication? = null

        @JvmStatic
        lateinit var context: Context
    }
}
