package kr.co.allabex.allabex.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SkuDetails] to the item title if available (see DescriptionFlow).
 */
class SkuTitleFlow(private val upstream: Flow<SkuDetails?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { details -> details?.title?.let { collector.emit(it) } }
    }
}
