// Stands for library helpers and the app's own small helpers merged under one minified name: V is
// Boolean?.orFalse, M a camera file's content Uri through the app's FileProvider, U the template
// screen's bitmap load, w androidx.fragment's createViewModelLazy.
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ixvelio.app.magiccut.screen.home.BaseTemplateActivity
import java.io.File
import kotlin.reflect.KClass

object c_2 {
    @JvmStatic
    fun V(value: Boolean?): Boolean = value ?: false

    @JvmStatic
    fun M(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    @JvmStatic
    suspend fun U(activity: BaseTemplateActivity, path: String) = activity.loadBitmap(path)

    @JvmStatic
    fun <VM : ViewModel> w(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)
}
