package kr.co.allabex.allabex.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether a SKU is bought, emitted only when it changes.
 */
class PurchasedFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        var last: Boolean? = null
        upstream.collect { if (it != last) { last = it; collector.emit(it) } }
    }
}
