package com.velviria.common.api

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.KoinViewModelFactory

/**
 * Koin helpers: androidContextOf = the Android context of a scope, viewModelFactory = the
 * factory that builds a view model from its Koin definition.
 */
object KoinHelpers {
    @JvmStatic
    fun androidContextOf(scope: Scope): Context = scope.androidContext()

    /** owner is the store the view model lives in; the factory itself only needs the scope. */
    @JvmStatic
    fun <T : ViewModel> viewModelFactory(owner: ViewModelStoreOwner, clazz: KClass<T>, scope: Scope): ViewModelProvider.Factory =
        KoinViewModelFactory(clazz, scope, null, null)
}
