/*
 * Inflates a FrameLayout's content from the ViewBinding class named as its generic argument,
 * attaching the root as a child during construction. onClearView only drops the weak context
 * reference and leaves the binding and its views in place.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class BaseFrameLayout<B : ViewBinding> constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, set, defStyle) {

    /**
     * Weak so this field does not keep the context alive; onClearView empties it.
     */
    var weakContext: WeakReference<Context> = WeakReference(context)

    var binding: B? = null

    init {
        // Runs in the superclass constructor, before subclass property initializers, so subclass
        // fields are still unset during inflation.
        bindCustomView()
    }

    private fun bindCustomView() {
        // These casts sit outside the try, so a superclass that is not a parameterized type throws
        // out of the constructor instead of being logged.
        val type = javaClass.genericSuperclass
        val dataType = (type as ParameterizedType).actualTypeArguments[0]
        val dataClass = dataType as Class<*>
        try {
            val method = dataClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // Passing true attaches the binding root to this FrameLayout, so no addView call is
            // needed.
            this.binding = method.invoke(null, LayoutInflater.from(this.context), this, true) as B
        } catch (e: Throwable) {
            LogTracer.e { "BaseFrameLayout -> bindCustomView exception ' $e '" }
        }
    }

    fun onClearView() {
        try {
            this.weakContext.clear()
        } catch (e: Throwable) {
            LogTracer.e { "BaseFrameLayout -> onDestroy exception ' $e '" }
        }
    }
}
