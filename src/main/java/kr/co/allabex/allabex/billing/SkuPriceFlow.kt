package kr.co.allabex.allabex.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SkuDetails] to the item price if available (see DescriptionFlow).
 */
class SkuPriceFlow(private val upstream: Flow<SkuDetails?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { details -> details?.price?.let { collector.emit(it) } }
    }
}
