package kr.co.allabex.allabex.billing

import android.os.SystemClock
import timber.log.Timber

/**
 * Requeries SKU details when refreshing is requested and the last query is older than four hours.
 */
class SkuRefreshTask(
    private val source: BillingDataSource,
) {
    suspend fun refresh(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            val now = SystemClock.elapsedRealtime()
            // 14400000 ms is four hours. elapsedRealtime counts since boot, so wall-clock changes
            // do not trigger or block a requery.
            if (now - source.lastSkuRefreshTime > 14400000L) {
                source.lastSkuRefreshTime = SystemClock.elapsedRealtime()
                Timber.d("Skus not fresh, requerying")
                source.requerySkus()
            }
        }
    }
}
