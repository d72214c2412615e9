/*
 * Builds an asynchronous main-looper Handler by reflection and keeps it at file level, wrapped in
 * PrivacyPolicyLink.
 */
@file:JvmName("MainHandlerHolder")

package app.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@Suppress("unused")
private val mainHandlerContext: PrivacyPolicyLink? = runCatching {
    PrivacyPolicyLink(createAsyncHandler(Looper.getMainLooper()))
}.getOrNull()

// Calls Handler.createAsync(looper) through reflection.
fun createAsyncHandler(looper: Looper): Handler {
    val declaredMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
    val invoke = declaredMethod.invoke(null, looper)
    return invoke as Handler
}
