package ixvelio.app.magiccut

import android.app.Application
import android.content.Context

class MagicCutApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
    }

    companion object {
        @JvmField
        var instance: MagicCutApplication? = null

        @JvmStatic
        lateinit var context: Context
    }
}
