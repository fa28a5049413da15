// Stands for Firebase Analytics' Kotlin accessor (com.google.firebase:firebase-analytics-ktx).
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * This stub ignores the null context; the real accessor passes the default Firebase app's context.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
