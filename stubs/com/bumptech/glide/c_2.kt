// Stands for a library helper and the app's own helper merged under one minified name: V is
// Boolean?.orFalse, U the template screen's bitmap load.
package com.bumptech.glide

import ixvelio.app.magiccut.screen.home.BaseTemplateActivity

object c_2 {
    @JvmStatic
    fun V(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    suspend fun U(activity: BaseTemplateActivity, path: String) = activity.loadBitmap(path)
}
