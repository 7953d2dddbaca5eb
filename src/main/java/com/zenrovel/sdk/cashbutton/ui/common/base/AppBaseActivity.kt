/*
 * Base activity that inflates a view binding from its generic type argument, listens for shared
 * app events and cleans up across the lifecycle. onCreate sets things up in this order:
 * preferences, the optional result launcher, the image request manager, the binding, the loading
 * dialog and the event listener. onDestroy undoes the listener, the dialog and the binding. The
 * available flag (not finishing and binding present) decides whether delayed main-thread
 * callbacks, activity results and the store comment popup run. Most session-level actions finish
 * the activity, and actions without a match are handed to the subclass's eventObserver.
 */
package com.zenrovel.sdk.cashbutton.ui.common.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.flow.FlowerAction
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventListener
import com.zenrovel.sdk.cashbutton.core.flow.FlowerEventObserver
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.support.logger.LogTracer
import com.zenrovel.sdk.cashbutton.ui.common.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.common.inspection.InspectionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class AppBaseActivity<B : ViewBinding> : AppRootActivity() {

    var glider: RequestManager? = null
    /**
     * A subclass must override this with a non-null value for onCreate to register a result
     * launcher. A null value means no launcher is ever created.
     */
    open val onActivityResultCallBack: ((result: ActivityResult) -> Unit)? = null
    open val eventObserver: FlowerEventListener? = null
    val activityName by lazy { this::class.java.simpleName }
    internal var NAME: String = ""

    /**
     * This stays null when onActivityResultCallBack is null. finish unregisters it.
     */
    internal var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * finish passes the second and third parts of value to overridePendingTransition as the enter
     * and exit animations.
     */
    open val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    var loadingDialog: LoadingDialog? = null

    var binding: B? = null

    var weakActivity: WeakReference<AppRootActivity> = WeakReference(this)
    /**
     * This turns false once finish has begun or onDestroy has cleared binding, so delayed
     * callbacks and late results become no-ops.
     */
    val available: Boolean
        get() {
            return try {
                !isFinishing && binding != null
            } catch (throwable: Throwable) {
                LogTracer.e { "getAvailable::error: $throwable" }
                false
            }
        }

    private fun actionWithdrawEvent() {
        LogTracer.i { "action => withdraw => $NAME" }
    }

    /**
     * onCreate registers this listener and onDestroy clears it. Withdraw only logs. Inspection and
     * phone verification finish every activity except the one of the matching type. Any other
     * action goes to eventObserver when it is set.
     */
    private val baseEventListener = object : FlowerEventListener {
        override fun onAction(action: FlowerAction, extras: Bundle) {
            when (action) {
                FlowerAction.ACTION_NAME_CONFIG_UPDATE -> finishForMainLooper()

                FlowerAction.ACTION_NAME_WITHDRAW -> actionWithdrawEvent()

                FlowerAction.ACTION_NAME_NEED_PHONE_VERIFICATION -> needPhoneVerification()

                FlowerAction.ACTION_NAME_FORBIDDEN -> finishForMainLooper()

                FlowerAction.ACTION_NAME_UNAUTHORIZED -> finishForMainLooper()

                FlowerAction.ACTION_NAME_INSPECTION -> inspection()

                else -> eventObserver?.onAction(action, extras)
            }
        }
    }

    /**
     * The handler is bound to the main looper and ignores messages, so only the runnables posted
     * through postDelayed do anything.
     */
    class LeakHandler() : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {

        }
    }

    val leakHandler: LeakHandler = LeakHandler()

    /**
     * The availability check runs when the callback fires, not when it is posted. For example, if
     * postMainLooper(500) { ... } is called and finish() follows 200 ms later, the callback is
     * skipped.
     */
    open fun postMainLooper(timeMillis: Long = 0, callback: () -> Unit = {}) {
        leakHandler.postDelayed({
            if (available) {
                callback()
            }
        }, timeMillis)
    }

    // Inflates the binding class given as the generic argument B through its static inflate(LayoutInflater)
    private fun bindViewActivity() {
        // The concrete class must extend AppBaseActivity directly with a concrete binding type.
        // Otherwise these casts throw ClassCastException, which the catches below do not handle.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = parameterizedType.actualTypeArguments[0] as Class<*>
        try {
            val bindingFunction = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because inflate is static.
            binding = bindingFunction.invoke(null, layoutInflater) as B
            // If inflate returns null, the activity finishes instead of showing content.
            binding?.let {
                setContentView(it.root)
            } ?: finish()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun finishForMainLooper() {
        LogTracer.i { "$activityName@finishForMainLooper" }
        // The finish is posted to the main looper, so it happens on the main thread. It is skipped
        // if the activity is already unavailable by then.
        postMainLooper(0) { finish() }
    }

    private fun inspection() {
        LogTracer.i { "$activityName@inspection" }
        if (this !is InspectionActivity) {
            finishForMainLooper()
        }
    }

    private fun needPhoneVerification() {
        LogTracer.i { "$activityName@needPhoneVerification" }
        if (this !is VerifyPhoneNumberActivity) {
            finishForMainLooper()
        }
    }

    private fun setActivityForResultLauncher() {
        LogTracer.i { "$activityName@setActivityForResultLauncher" }
        // The callback is read here during onCreate, before the activity starts, which is when
        // registerForActivityResult has to be called.
        onActivityResultCallBack?.let { callback ->
            activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (available) {
                    // Results that arrive after the activity has become unavailable are dropped.
                    callback(activityResult)
                }
            }
        }
    }

    private fun showStoreCommentPopup() {
        if (available) {
            AppConstants.Setting.AppInfo.let { entity ->
                entity.storeSetting?.let { storeSetting ->
                    if (storeSetting.url.isNotEmpty()) {
                        // An empty configured name falls back to partnerAppName().
                        val appName = entity.name.ifEmpty { partnerAppName() }
                        // A non-empty custom comment from the config wins. Otherwise the comment
                        // is the string resource formatted with the app name.
                        val messageWithAppName = CashButtonConfig.cashButtonStoreLandingComment?.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.zenrovel_string_landing_comment, appName, "캐시버튼")
                        val dialog = MessageDialogHelper.determine(
                            activity = this, message = messageWithAppName,
                            positiveTextRes = R.string.zenrovel_string_button_comment,
                            negativeTextRes = R.string.zenrovel_string_button_cancel,
                            onPositive = {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeSetting.url))
                                startActivity(intent)
                            },
                            onNegative = {

                            }
                        )
                        // Nothing is shown when storeSetting is null or its url is empty.
                        dialog.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogTracer.i { "$activityName@onCreate" }
        super.onCreate(savedInstanceState)
        PrefRepository.makeInstance(this)
        setActivityForResultLauncher()
        CashButtonSetting.appContext?.let { appContext ->
            glider = Glide.with(appContext)
        }
        bindViewActivity()
        loadingDialog = LoadingDialog(this)
        // The listener is registered last, after the binding and the dialog exist, so actions
        // handled here find them set up.
        FlowerEventObserver.addObserveActivity(this, baseEventListener)
    }

    override fun onDestroy() {
        LogTracer.i { "$activityName@onDestroy" }
        super.onDestroy()
        // Cleanup is wrapped so that a failure is logged instead of crashing destroy. Clearing
        // binding makes available false for any pending callbacks.
        runCatching {
            FlowerEventObserver.clearObserveActivity(this)
            loadingDialog?.dismiss()
            loadingDialog = null
            binding = null
        }.onFailure {
            LogTracer.e { "$activityName@onDestroy::exception '$it'" }
        }
    }

    override fun onPause() {
        super.onPause()
        runCatching {
            // Passing zeros turns off the transition animation when the activity pauses.
            overridePendingTransition(0, 0)
        }.onFailure {
            LogTracer.e { "onPause::error: $it" }
        }
    }

    override fun onResume() {
        LogTracer.i { "$activityName@onResume" }
        super.onResume()
        if (available) {
            AppConstants.Setting.App.let { app ->
                if (app.hasCommentPopup) {
                    // The flag is cleared before the popup is attempted, so it is consumed once
                    // even when no popup appears.
                    app.hasCommentPopup = false
                    showStoreCommentPopup()
                }
            }
        }
    }

    override fun finish() {
        LogTracer.i { "$activityName@finish" }
        super.finish()
        runCatching {
            // The launcher is unregistered so no result is delivered to an activity that is
            // finishing. Exceptions are logged.
            activityResultLauncher?.unregister()
        }.onFailure {
            LogTracer.e { "$activityName@finish::exception '$it'" }
        }
        overridePendingTransition(activityTransitionType.value.second, activityTransitionType.value.third)
    }

    override fun onStop() {
        super.onStop()
        runCatching {
            // The loading dialog is dismissed so it does not stay attached while the activity is
            // not visible. Exceptions are logged.
            loadingDialog?.dismiss()
        }.onFailure {
            LogTracer.e { "onStop::error: $it" }
        }
    }

}
