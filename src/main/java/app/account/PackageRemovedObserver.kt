/*
 * Streams package-removed broadcasts into a String producer. A receiver is registered for
 * ACTION_PACKAGE_REMOVED, and the channel is held open until the collector cancels, which
 * unregisters the receiver.
 */
package app.account

import android.content.Intent
import android.content.IntentFilter
import app.daemon.AppBroadcastReceiver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PackageRemovedObserver(
    private val helper: PackageSigningHelper
) {

    suspend fun run(scope: ProducerScope<String>) {

        val receiver = AppBroadcastReceiver(scope, 2)

        val filter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package")

        helper.context.registerReceiver(receiver, filter)

        val unregister = UnregisterAction(2, helper, receiver)

        scope.awaitClose { unregister.invoke() }
    }
}
