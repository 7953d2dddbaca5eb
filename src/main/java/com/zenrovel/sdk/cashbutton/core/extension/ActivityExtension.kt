package com.zenrovel.sdk.cashbutton.core.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenrovel.sdk.cashbutton.CashButtonSetting
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.CustomSnackBarType

/** True while the activity can still show UI (not finishing, not destroyed). */
fun Activity?.isAlive(): Boolean = this != null && !isFinishing && !isDestroyed

/** True while the fragment is attached to a living activity. */
fun Fragment.isAlive(): Boolean = isAdded && !isDetached && activity.isAlive()

/**
 * Starts intent with the transition's animations (ActivityTransitionType.value) and, when
 * isFinish is set, finishes this activity.
 */
fun Activity.start(
    intent: Intent,
    transitionName: Triple<String, Int, Int> = ActivityTransitionType.NONE.value,
    isFinish: Boolean = false,
) {
    startActivity(intent)
    overridePendingTransition(transitionName.second, transitionName.third)
    if (isFinish) finish()
}

/** Same as start; onlyHome or isFinish closes this activity after starting the screen. */
@JvmName("startWithTransition")
fun Activity.start(intent: Intent, transitionType: Triple<String, Int, Int>, onlyHome: Boolean? = null, isFinish: Boolean? = null) =
    start(intent = intent, transitionName = transitionType, isFinish = onlyHome == true || isFinish == true)

fun Activity.showSnackBar(message: String, type: CustomSnackBarType = CustomSnackBarType.LENGTH_SHORT, dismissed: () -> Unit = {}) {
    if (!isAlive()) return
    Snackbar.make(findViewById(android.R.id.content), message, type.duration)
        .addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = dismissed()
        })
        .show()
}

fun Activity.showSnackBar(@StringRes resID: Int, type: CustomSnackBarType = CustomSnackBarType.LENGTH_SHORT, dismissed: () -> Unit = {}) =
    showSnackBar(getString(resID), type, dismissed)

fun Activity.showSnackBar(@StringRes resID: Int, dismissed: () -> Unit) = showSnackBar(getString(resID), CustomSnackBarType.LENGTH_SHORT, dismissed)

inline fun <reified T : Parcelable> Bundle.extraParcel(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else @Suppress("DEPRECATION") getParcelable(key)

inline fun <reified T : Parcelable> Activity.extraParcel(key: String): T? = intent?.extras?.extraParcel<T>(key)

/** The name the partner app gave itself, else its label. */
fun Context.partnerAppName(): String =
    CashButtonSetting.partnerAppInfo.appName.ifEmpty { applicationInfo.loadLabel(packageManager).toString() }

@JvmName("partnerAppNameOf")
fun partnerAppName(context: Context): String = context.partnerAppName()

/** Property form of isAlive(), as some callers read it. */
val Activity.isAlive: Boolean
    @JvmName("isActivityAlive") get() = isAlive()
