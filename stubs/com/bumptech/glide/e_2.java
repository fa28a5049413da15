// Stands for androidx.core's bundleOf (c) and androidx.lifecycle's lifecycleScope (l) under a
// minified name: l gives the owner's lifecycle scope, whose g and e are launchWhenStarted and
// launchWhenCreated.
package com.bumptech.glide;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class e_2 implements CoroutineScope {
    private final LifecycleCoroutineScope scope;

    private e_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    public static Bundle c(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static e_2 l(LifecycleOwner owner) {
        return new e_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public Job e(Function2 block) {
        return scope.launchWhenCreated(block);
    }

    public Job g(Function2 block) {
        return scope.launchWhenStarted(block);
    }
}
