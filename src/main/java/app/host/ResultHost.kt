package app.host

import java.io.Serializable

/**
 * Takes results for request codes through its receiver.
 */
interface ResultHost {
    val receiver: Receiver

    interface Receiver {
        fun deliver(requestCode: Int, payload: Serializable)
    }
}
