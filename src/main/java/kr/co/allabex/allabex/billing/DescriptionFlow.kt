/*
 * Turns a flow of possibly null SkuDetails into a flow of description strings by wrapping each
 * downstream collector.
 */
package kr.co.allabex.allabex.billing

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SkuDetails] to the item description if available.
 */
class DescriptionFlow(private val upstream: Flow<SkuDetails?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DescriptionCollector(collector))
    }

    class DescriptionCollector<T>(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<T> {
        /**
         * Null details or null descriptions are skipped, not emitted, so downstream receives only
         * present strings.
         */
        override suspend fun emit(value: T) {
            (value as SkuDetails?)?.description?.let {
                downstream.emit(it)
            }
        }
    }
}
