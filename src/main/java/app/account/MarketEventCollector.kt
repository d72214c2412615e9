/*
 * Bridges two market broadcast actions into a producer channel: a MarketEventReceiver built on the
 * channel is registered with the context and stays registered until the channel closes, when
 * UnregisterAction removes it.
 */
package app.account

import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class MarketEventCollector(private val repository: MarketManager) {

    suspend operator fun invoke(channelFlow: ProducerScope<Any?>) {
        val marketDirectReceiver = MarketEventReceiver(repository, channelFlow)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.xiaomi.market.DIRECT_MAIL_STATUS")
        intentFilter.addAction("com.xiaomi.market.DIRECT_MAIL_DOWNLOAD_PROGRESS")
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver.
        ContextCompat.registerReceiver(repository.context, marketDirectReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        Log.d("MiMarketRepository", "Event flow is activated")
        // Suspends until the channel closes, then unregisters the receiver
        channelFlow.awaitClose { UnregisterAction(3, repository, marketDirectReceiver).invoke() }
    }
}
