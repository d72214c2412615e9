@file:JvmName("EventBusEmit")

package app.daemon

/** Posts an event on the app-wide bus: the Kotlin form of [EventBusKt.emit]. */
suspend fun emit(event: Any?) {
    EventBusKt.events.emit(event)
}
