package gamedetail

import kotlinx.coroutines.flow.FlowCollector

/** DetailActivity's collector of its view model's one-shot events; the detail page acts on none. */
class StateObserver : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
