package ixvelio.app.magiccut

import android.app.Application
import android.content.Context
import app.insertlayer.insertModule
import ixvelio.app.magiccut.screen.picker.pickerModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MagicCutApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // Koin is global to the process; a previous Application of the same process (Robolectric
        // makes one per test) leaves its container behind.
        stopKoin()
        startKoin {
            androidContext(this@MagicCutApplication)
            modules(pickerModule, insertModule)
        }
    }

    companion object {
        @JvmField
        var instance: MagicCutApplication? = null

        @JvmStatic
        lateinit var context: Context
    }
}
