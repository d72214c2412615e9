/*
 * Opens a market details page for an app id and reports outcomes as events on a shared flow.
 * openDetails checks connectivity, asks UserAgreementQuery on the IO dispatcher whether to
 * proceed, then hands a built details URI to the market SDK. If it stops early, it emits
 * NetworkFailure or CtaNotAllowed instead. createEvent maps numeric status codes to download and
 * install events.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.common.LazyInitializer
import app.util2.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import util.executor.DispatchTask

class MarketManager(@JvmField val context: Context) {
    @JvmField
    val flow = MutableSharedFlow<Any>()
    /**
     * Built by LazyInitializer(12) on the first read of value, then reused.
     */
    private val marketSdk = lazy(LazyInitializer(12))

    suspend fun openDetails(id: String, useSdk: Boolean): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // No active network, or one not connected, stops here before the agreement query runs.
        if (activeNetwork == null || !activeNetwork.isConnected) {
            flow.emit(NetworkFailure(id))
            return false
        }

        val result = withContext(Dispatchers.IO, UserAgreementQuery(this, null) as suspend CoroutineScope.() -> Any?)
        // The block must return a Boolean, or this cast throws.
        val allowed = result as Boolean
        if (allowed) {
            val builder = Uri.Builder().scheme("mimarket").authority("details")
            builder.appendQueryParameter("detailStyle", 5.toString())
            builder.appendQueryParameter("id", id)
            builder.appendQueryParameter("overlayPosition", 0.toString())
            builder.appendQueryParameter("startDownload", true.toString())
            builder.appendQueryParameter("skipErrorPage", true.toString())
            
            val uri = builder.build()

            if (useSdk) {
                val sdk = marketSdk.value as com.market.sdk.a_2
                val uriString = uri.toString()
                if (!TextUtils.isEmpty(uriString) && uriString.contains("&overlayPosition=")) {
                    try {
                        val it = com.market.sdk.c_2.f(CommonUtils.getAppContext())
                        com.market.sdk.e_2.a()
                        // When this is false, the call runs on a new thread, so openDetails
                        // returns before it finishes and that thread's errors are not caught here.
                        if (!com.market.sdk.d_2.a(6)) {
                            val thread = Thread(DispatchTask(sdk, it, uriString))
                            thread.start()
                        } else {
                            it.d(Uri.parse(uriString))
                        }
                    } catch (e: Exception) {
                        // SDK errors are only logged, and openDetails still returns true.
                        Log.e("MarketManager", e.toString())
                    }
                }
            } else {
                val sdk = marketSdk.value as com.market.sdk.a_2
                val uriString = uri.toString()
                if (!TextUtils.isEmpty(uriString) && uriString.contains("&overlayPosition=")) {
                    try {
                        val it = com.market.sdk.c_2.f(CommonUtils.getAppContext())
                        it.a(Uri.parse(uriString))
                    } catch (e: Exception) {
                        Log.e("MarketManager", e.toString())
                    }
                }
            }
            // True means the URI was handed to the SDK, not that the page opened.
            return true
        }

        flow.emit(CtaNotAllowed(id))
        return false
    }

    // The block gives Unit, null or the failure of its runCatching, unboxed.
    suspend fun resolveList(list: ArrayList<*>): Any? {
        return withContext(Dispatchers.IO, DownloadStatusFetcher(this, list, null) as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        /**
         * Codes 3001 to 3009 map to the nine events. Any other code gives null, which
         * EventFlowEmitter accepts by emitting only its progress event.
         */
        @JvmStatic
        fun createEvent(i: Int, s: String): DownloadStatus? {
            return when (i) {
                3001 -> DownloadStart(s)
                3002 -> DownloadSuccess(s)
                3003 -> DownloadFailure(s)
                3004 -> DownloadCancel(s)
                3005 -> DownloadPause(s)
                3006 -> DownloadResume(s)
                3007 -> InstallStart(s)
                3008 -> InstallSuccess(s)
                3009 -> InstallFailure(s)
                else -> null
            }
        }
    }
}
