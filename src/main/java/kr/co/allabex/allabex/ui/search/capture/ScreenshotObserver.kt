/*
 * Reacts to media change notifications by starting ScreenBallService for newly seen screenshot
 * images. When both capture search settings in service.settingsRepository are on and the URI names
 * a single row of external images, it queries that row's display name and file path, and treats
 * the image as a screenshot if either contains "screenshot" in any letter case. service.channelId
 * holds the last path handled, so repeated notifications for the same image start the service
 * once. The path and name reach the service as the imgPath and imgName extras, and callbacks are
 * delivered through the given CaptureHandler.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.content.Intent
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import timber.log.Timber
import java.util.Locale
import java.util.regex.Pattern

class ScreenshotObserver(handler: CaptureHandler?, val service: CaptureVisionService) : ContentObserver(handler) {

    override fun deliverSelfNotifications(): Boolean {
        Timber.d("deliverSelfNotifications")
        return super.deliverSelfNotifications()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
    }

    override fun onChange(
        selfChange: Boolean,
        uri: Uri?,
    ) {
        Timber.d("onChange : $uri")

        // 사용자가 등록한 설정값이 켜진 상태인지 확인
        val isUse = (service.settingsRepository.loadCaptureSearchMode()
            && service.settingsRepository.loadCaptureSearchOnOff())

        if (isUse) {
            var cursor: Cursor? = null
            // Matches only single-item URIs such as the external images URI followed by /1234; the
            // collection URI itself or one with a query string does not match.
            val uriPattern = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/[0-9]+"
            var imgPath: String? = null
            var fileName: String? = null
            if (Pattern.compile(uriPattern).matcher(uri.toString()).matches()) {
                try {
                    val contentResolver = service.contentResolver
                    cursor = contentResolver.query(
                        uri!!, arrayOf(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.DATA
                        ), null, null, null
                    )
                    if (cursor != null && cursor.moveToFirst()) {
                        val columnDisplayName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        val columnData = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (columnDisplayName >= 0 && columnData >= 0) {
                            fileName = cursor.getString(columnDisplayName)
                            imgPath = cursor.getString(columnData)
                            Timber.d("media added $fileName $imgPath")
                            if ((imgPath != null && imgPath.lowercase(Locale.ROOT).contains("screenshot"))
                                || (fileName != null && fileName.lowercase(Locale.ROOT).contains("screenshot"))
                            ) {
                                Timber.d("$fileName 은 스크린샷 파일이므로 처리함.")
                                // Only the most recent path is remembered, so an earlier image
                                // seen again after another one is processed again.
                                if (service.channelId == null || service.channelId != imgPath) {
                                    service.channelId = imgPath
                                    Timber.d("인식된 이미지 : $fileName")
                                    val serviceIntent = Intent(service.context, ScreenBallService::class.java)
                                    serviceIntent.putExtra("imgPath", imgPath)
                                    serviceIntent.putExtra("imgName", fileName)

                                    val context = service.context
                                    context!!.apply {
                                        // From API 26 the service must be started with
                                        // startForegroundService, and the platform then expects it
                                        // to call startForeground shortly after.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) startService(serviceIntent) else startForegroundService(serviceIntent)
                                    }
                                } else {
                                    Timber.d("이미 처리한 스크린샷")
                                    // This return skips super.onChange, but the finally block
                                    // still closes the cursor.
                                    return
                                }
                            }
                        }
                    }
                } finally {
                    if (cursor != null) cursor.close()
                }
            }
            super.onChange(selfChange, uri)
        } else {
            Timber.d("캡쳐 조회 꺼져있음")
        }
    }
}
