/*
 * Turns a flow of counts into booleans by wrapping each downstream collector in a converting
 * collector.
 */
package kr.co.allabex.allabex.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each count to whether it is positive.
 */
class PositiveCountFlow(private val upstream: Flow<Int>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PositiveCountCollector(collector))
    }

    class PositiveCountCollector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Zero and negative values map to false and 3 maps to true. Every upstream value
            // emits, so repeats pass through.
            downstream.emit((value as Number).toInt() > 0)
        }
    }
}
