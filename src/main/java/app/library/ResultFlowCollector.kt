/*
 * A Flow whose behaviour its constructor fixes. Wrapping a StateFlow, it emits only upstream
 * values that are ContentState. Wrapping a block, it runs that block as a flow builder on each
 * collection. Only the two public constructors set mode and source, and they set them together, so
 * each cast in collect matches the constructor used.
 */
package app.library

import app.login.flow.ContentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

/**
 * mode 0 转发上游 StateFlow，mode 1 执行给定的 flow 代码块。
 */
class ResultFlowCollector private constructor(
    private val mode: Int,
    private val source: Any
) : Flow<Any?> {

    constructor(upstream: StateFlow<Any?>) : this(0, upstream)

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val upstream: StateFlow<Any?> = source as StateFlow<Any?>
                // A StateFlow never completes, so this collection lasts until the collector stops
                // it, as first() does.
                upstream.filterIsInstance<ContentState>().collect(collector)
            }
            else -> {
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                flow(block).collect(collector)
            }
        }
    }
}
