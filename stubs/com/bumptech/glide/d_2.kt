@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
// Stands for two library helpers under one minified name: N is Compose's Composer.materialize,
// V is paging's ViewportHint.shouldPrioritizeOver (internal to paging-common); both hand on to them.
package com.bumptech.glide

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.paging.shouldPrioritizeOver
import paging.LoadType
import paging.ViewportHint

object d_2 {
    @JvmStatic
    fun N(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun V(hint: ViewportHint, previous: ViewportHint?, loadType: LoadType): Boolean = hint.shouldPrioritizeOver(previous, loadType)
}
