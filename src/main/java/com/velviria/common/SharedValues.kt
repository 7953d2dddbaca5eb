package com.velviria.common

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult
import timber.log.Timber

/**
 * Shared values: rootBinaryDirs = the directories where an su or busybox binary shows a rooted
 * device (BaseSplashActivity), fcmTokenResultLogger = the answer to the FCM token upload, which is
 * only logged (FCMService).
 */
object SharedValues {
    @JvmField
    val rootBinaryDirs: List<String> = listOf(
        "/sbin/", "/system/bin/", "/system/xbin/", "/system/sbin/", "/system/bin/failsafe/",
        "/system/sd/xbin/", "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/vendor/bin/",
        "/su/bin/", "/cache/", "/data/"
    )

    @JvmField
    val fcmTokenResultLogger: Consumer<ApiResult> = Consumer { Timber.d("onFCMToken result : $it") }
}
