package kr.co.allabex.allabex.worker

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.work.WorkManager
import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.ApiUtils
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ContentRequest
import timber.log.Timber

class GetBidResultHandler(private val workManager: GetBidWorkManager) : Consumer<ApiResult?> {
    override fun accept(result: ApiResult?) {
        Timber.d("onGetBid result:  $result")
        result?.let { apiResult->
            if (!apiResult.msg.isNullOrEmpty()) {
                // msg is Base64-decoded with default flags as UTF-8 and posted to the main looper,
                // whatever the resultCode.
                val decodeString = Base64.decode(apiResult.msg, 0).toString(charset = Charsets.UTF_8)
                val handler = Handler(Looper.getMainLooper())
                handler.post(TaskRunnable(decodeString, 1))
            }
            if (apiResult.resultCode == 1 && !apiResult.content.isNullOrEmpty()) {
                try {
                    val gson = workManager.gson
                    val contents = gson.fromJson(
                        ApiUtils.decodeArticle(apiResult.content, "onGetBid"),
                        Array<ContentRequest>::class.java
                    ).asList()
                    // uid and bbsid come from the first entry only. An empty array or bad content
                    // throws and is logged by the catch.
                    val uidList = contents[0].uid
                    val bidList = contents[0].bbsid

                    val handler = Handler(Looper.getMainLooper())
                    handler.post(androidx.fragment.app.strictmode.OpenPostRunnable(uidList, bidList, 17))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        // This runs for every result, including null, and cancels the "fraudAutoSearch" unique
        // work.
        WorkManager.getInstance(workManager.context).cancelUniqueWork("fraudAutoSearch")
    }
}
