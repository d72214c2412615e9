package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Ties flow collection and intent sending to a screen's lifecycle or a view model's scope. The
 * screens call the same three operations under several names.
 */
object ImageLoader {

    /**
     * Collects [flow] in the owner's lifecycle scope: for its whole life when [state] is null,
     * else each time it reaches [state] (stopping when it falls below).
     */
    @JvmStatic
    fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State?, collector: FlowCollector<T>): Job =
        owner.lifecycleScope.launch {
            if (state == null) {
                flow.collect(collector)
            } else {
                owner.repeatOnLifecycle(state) { flow.collect(collector) }
            }
        }

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State?, collector: FlowCollector<T>): Job =
        collect(owner, flow, state, collector)

    @JvmStatic
    fun <T> collectWhenStarted(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State?, collector: FlowCollector<T>): Job =
        collect(owner, flow, state, collector)

    @JvmStatic
    fun <T> collectWithLifecycle(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State?, collector: FlowCollector<T>): Job =
        collect(owner, flow, state, collector)

    /** Sends [value] into [channel] (a view model's intents) from the owner's lifecycle scope. */
    @JvmStatic
    fun <T> emit(owner: LifecycleOwner, channel: SendChannel<T>, value: T): Job =
        owner.lifecycleScope.launch { channel.send(value) }

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, channel: SendChannel<T>, value: T): Job = emit(owner, channel, value)

    @JvmStatic
    fun <T> dispatchIntent(owner: LifecycleOwner, channel: SendChannel<T>, value: T): Job = emit(owner, channel, value)

    /** Collects [flow] in the view model's scope, for the view model's whole life. */
    @JvmStatic
    fun <T> collectIn(viewModel: ViewModel, flow: Flow<T>, collector: FlowCollector<T>): Job =
        viewModel.viewModelScope.launch { flow.collect(collector) }

    @JvmStatic
    fun <T> observe(viewModel: ViewModel, flow: Flow<T>, collector: FlowCollector<T>): Job = collectIn(viewModel, flow, collector)
}
