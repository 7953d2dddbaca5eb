/*
 * Hands one file download to the system DownloadManager from a background thread. run() first
 * posts a WorkRunnable for this downloader to the UI thread, which requires mContext to be an
 * Activity, and then builds and enqueues the request. Every exception is logged and swallowed, so
 * callers get no failure signal. Because isImage is fixed to true, files always land under
 * Pictures/AllaBex.
 */
package kr.co.allabex.allabex.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import kr.co.allabex.allabex.worker.WorkRunnable
import timber.log.Timber

class FileDownloader(val mContext: Context, private val url: String?, private val fileName: String?) :
    Thread() {
    /**
     * Always true, so run() only ever saves into Pictures/AllaBex.
     */
    private val isImage = true

    /**
     * The request allows Wi-Fi or mobile data but not roaming, uses the name as its title, and
     * keeps a notification after completion. enqueue only queues the job and returns its id; the
     * transfer happens in the system service after this method returns.
     */
    @Throws(IOException::class)
    fun downloadFile(url: String?, name: String?, isImage: Boolean) {
        Timber.d("downloadFile, url : $url , name : $name , isImage : $isImage")
        var dir: File
        var fileDir: String
        var SubPathDir: String
        var mimeType: String

        // Images go to Pictures/AllaBex/<name> and anything else to Downloads/<name>. A null name
        // becomes the text "null" in the path.
        if (isImage) {
            mimeType = "image/*"
            dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/AllaBex/")
            fileDir = Environment.DIRECTORY_PICTURES
            SubPathDir = File.separator + "AllaBex" + File.separator + name
        } else {
            mimeType = "application/*"
            dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath)
            fileDir = Environment.DIRECTORY_DOWNLOADS
            SubPathDir = File.separator + name
        }
        if (!dir.exists()) {
            dir.mkdir()
            Timber.d("dir created for first time")
        }
        val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri: Uri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(name)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(fileDir, SubPathDir)
        val downloadResult = downloadManager.enqueue(request)
        Timber.d("download result : $downloadResult")
    }

    /**
     * This body runs on the new thread once start() is called. The UI-thread post is asynchronous,
     * so it may run before or after the enqueue.
     */
    override fun run() {
        try {
            (mContext as Activity).runOnUiThread(WorkRunnable(this, 1))
            downloadFile(url, fileName, isImage)
        } catch (e: MalformedURLException) {
            Timber.e(e)
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
