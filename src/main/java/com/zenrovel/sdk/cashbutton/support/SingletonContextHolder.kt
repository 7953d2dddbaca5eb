package com.zenrovel.sdk.cashbutton.support

import android.content.Context

/** Companion base that builds one instance from the application context and keeps it. */
open class SingletonContextHolder<T>(private val creator: (Context) -> T) {
    @Volatile
    private var instance: T? = null

    fun instance(context: Context): T =
        instance ?: synchronized(this) { instance ?: creator(context.applicationContext).also { instance = it } }
}
