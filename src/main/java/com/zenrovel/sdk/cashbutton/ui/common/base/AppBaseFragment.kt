/*
 * Base fragment that inflates its view binding by reflection from the subclass's type argument. It
 * holds the binding, a weak reference to the activity and an optional Glide request manager for
 * subclasses. onCreate sets up Glide and PrefRepository only when the host activity is alive and
 * the app context is set. onCreateView then refreshes the activity reference, inflates the binding
 * and calls onCompleteViewBinding. onDestroyView drops the binding and the activity reference, and
 * onDestroy marks the fragment destroyed, so available turns false at each of these points.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.extension.isAlive
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

abstract class AppBaseFragment<B : ViewBinding> : AppRootFragment() {

    private val viewName: String by lazy { "${javaClass.simpleName}" }

    //region [ View Binding ]
    // inflates the binding class given as type argument through its static inflate method
    private fun bindViewFragment(inflater: LayoutInflater, container: ViewGroup?) {
        // The runtime class must extend AppBaseFragment directly, with a concrete binding class as
        // its type argument; these two casts run outside the try, so any other class shape throws
        // out of onCreateView.
        val type = (this::class.java.genericSuperclass as ParameterizedType)
        val bindViewType = type.actualTypeArguments[0] as Class<*>
        try {
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method that view
            // binding generates; passing false leaves attaching the root to the fragment
            // framework. On any failure the error is only logged, binding stays null, onCreateView
            // returns null and onCompleteViewBinding is not called.
            val bindMethod = bindViewType.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            @Suppress("UNCHECKED_CAST")
            binding = bindMethod.invoke(null, inflater, container, false) as B
            LogTracer.i { "$viewName@bindViewFragment { type: $type, bindMethod: '$bindMethod' }" }
            onCompleteViewBinding()
        } catch (exception: Exception) {
            LogTracer.e { "${viewName}@bindViewFragment::exception # ${exception.cause}, # $exception" }
        }
    }

    /**
     * Called after each successful inflation, once binding is set, so subclasses can read binding
     * here.
     */
    abstract fun onCompleteViewBinding()
    //endregion

    var weakActivity: WeakReference<Activity?>? = null
    var binding: B? = null
    var glider: RequestManager? = null

    private var isDestroyed: Boolean = false

    /**
     * True only while onDestroy has not run, the activity is still reachable and not finishing,
     * and a binding exists; a cleared reference yields null, which fails the comparison with
     * false.
     */
    val available: Boolean
        get() {
            if (isDestroyed) {
                return false
            }
            return try {
                weakActivity?.get()?.isFinishing == false && binding != null
            } catch (throwable: Throwable) {
                LogTracer.e { "$viewName -> getAvailable::exception: $throwable" }
                false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogTracer.i { "$viewName@onCreate" }
        super.onCreate(savedInstanceState)
        weakActivity = WeakReference(activity)
        weakActivity?.get()?.let { activity ->
            if (activity.isAlive) {
                CashButtonSetting.appContext?.let { appContext ->
                    glider = Glide.with(appContext)
                    PrefRepository.makeInstance(appContext)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogTracer.i { "$viewName@onCreateView" }

        // Set again here because onDestroyView clears the reference, and a fragment coming back
        // from the back stack gets a new view without a new onCreate.
        weakActivity = WeakReference(activity)
        bindViewFragment(inflater, container)

        return binding?.root
    }

    override fun onDestroy() {
        LogTracer.i { "$viewName@onDestroy" }
        super.onDestroy()
        runCatching {
            isDestroyed = true
        }
    }

    override fun onDestroyView() {
        LogTracer.i { "$viewName@onDestroyView" }
        super.onDestroyView()
        runCatching {
            binding = null
            weakActivity?.clear()
        }
    }
}
