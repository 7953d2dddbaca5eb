/*
 * Gathers platform helpers: dp-to-pixel conversion, reads of the app's manifest meta-data, and
 * checks of battery optimization and of the always-finish-activities developer setting.
 */
package com.zenrovel.sdk.cashbutton.support

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.PowerManager
import android.provider.Settings

/** Platform helpers of the SDK: unit conversion, manifest meta-data, power settings. */
object PlatformExtension {
    /**
     * Multiplies by the system display density, so 16.toPX at a density of 2.0 gives 32f.
     */
    val Number.toPX: Float
        get() = this.toFloat() * Resources.getSystem().displayMetrics.density

    @JvmName("toPXOf")
    fun getToPX(value: Number): Float = value.toPX

    private fun Context.metaData() =
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData

    /**
     * A missing Bundle or key falls back to default; any value that is stored, whether a number or
     * a boolean, is turned into its string form.
     */
    fun Context.metaValueString(key: String, default: String): String = metaData()?.get(key)?.toString() ?: default

    fun Context.metaValueBoolean(key: String, default: Boolean): Boolean = metaData()?.getBoolean(key, default) ?: default

    fun Context.isIgnoringBatteryOptimizations(): Boolean =
        (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

    val Context.isAlwaysFinishActivitiesEnabled: Boolean
        get() = Settings.Global.getInt(contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0
}
