/*
 * Builds a dialog whose content view is inflated by reflection from the ViewBinding class given as
 * its generic argument. Show and dismiss are wrapped so failures are logged, not thrown, and
 * showing depends on the owning activity's isAlive check.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer

import java.lang.reflect.ParameterizedType

abstract class BaseCustomDialog<B : ViewBinding> constructor(
    private val activity: Activity,
    private val themeResId: Int
) : Dialog(activity, themeResId) {

    /**
     * Holds the inflated binding; it stays null if reflection or inflation failed.
     */
    var leakView: B? = null

    init {
        try {
            // Reads the first type argument of the direct superclass, so a subclass must extend
            // this class with a concrete binding; an intermediate generic class fails the cast,
            // which is caught and logged, leaving no content view.
            val type = javaClass.genericSuperclass
            val dataType = (type as ParameterizedType).actualTypeArguments[0]
            val dataClass = dataType as Class<*>
            val method = dataClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            (method.invoke(null, this.layoutInflater) as B).also { leakView = it }.run {
                setContentView(root)
            } ?: LogTracer.e { "${javaClass.simpleName}@init -> 'view is null'" }
        } catch (e: Throwable) {
            LogTracer.e { "${javaClass.simpleName}@init::exception '$e'" }
        }
    }

    override fun dismiss() {
        try {
            // Dismissing only while showing skips dialogs that were never shown; other exceptions
            // are logged and swallowed.
            if (this.isShowing) {
                super.dismiss()
            }
        } catch (e: Throwable) {
            LogTracer.e { "${javaClass.simpleName}@dismiss::exception '$e'" }
        }
    }

    override fun show() {
        try {
            if (activity.isAlive) {
                super.show()
            }
        } catch (e: Throwable) {
            LogTracer.e { "${javaClass.simpleName}@show::exception '$e'" }
        }
    }
}
