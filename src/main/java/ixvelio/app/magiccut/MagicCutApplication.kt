package ixvelio.app.magiccut

import android.app.Application
import android.content.Context
import ixvelio.app.magiccut.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MagicCutApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // One Koin container per Application instance (a test run makes one per test).
        stopKoin()
        startKoin {
            androidContext(this@MagicCutApplication)
            modules(appModule)
        }
    }

    companion object {
        @JvmField
        var instance: MagicCutApplication? = null

        @JvmStatic
        lateinit var context: Context
    }
}
