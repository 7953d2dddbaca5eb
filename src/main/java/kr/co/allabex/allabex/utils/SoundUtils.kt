/*
 * Queries AudioManager for connected output devices and the ringer mode. isRingAudible combines
 * both and calls isHeadphoneConnected only in silent or vibrate mode.
 */
package kr.co.allabex.allabex.utils

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import timber.log.Timber

object SoundUtils {
    fun isHeadphoneConnected(context: Context): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // Returns at the first wired headphone, wired headset, BLE headset or Bluetooth A2DP
        // output; speakers and every other type are ignored.
        for (device in devices) {
            when (device.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {
                    Timber.d("headphone plugged")
                    return true
                }
            }
        }
        Timber.d("no headphone")
        return false
    }

    @Suppress("DEPRECATION")
    fun isRingAudible(context: Context): Boolean {
        var isAudible = false
        try {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val mode = am.ringerMode
            Timber.d("current Ringer mode : $mode")
            isAudible = if (mode == AudioManager.RINGER_MODE_SILENT || mode == AudioManager.RINGER_MODE_VIBRATE) {
                // 무성(진동) 모드: 이어폰 미착용시에만 true
                !isHeadphoneConnected(context)
            } else {
                // 일반 모드
                false
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return isAudible
    }
}
