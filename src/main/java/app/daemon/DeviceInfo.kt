/*
 * Holds two lazily computed version values and a reflective reader for Android system properties.
 */
package app.daemon

import android.content.Context
import android.util.Log
import app.di.AppProviderFactory

/**
 * 设备系统版本信息
 */
class DeviceInfo(context: Context) {
    /**
     * Each Lazy runs its factory once, on first .value access; the unchecked cast only fixes the
     * function type.
     */
    @Suppress("UNCHECKED_CAST")
    val osVersion = lazy(AppProviderFactory(context, 2) as () -> String?)
    @Suppress("UNCHECKED_CAST")
    val romVersion = lazy(AppProviderFactory(this, 3) as () -> String)

    companion object {
        // Calls the hidden SystemProperties.get by reflection; any exception, including a null
        // result failing the String cast, is logged and turns into an empty string.
        fun getSystemProperty(key: String): String = try {
            val classType = Class.forName("android.os.SystemProperties")
            val getMethod = classType.getMethod("get", String::class.java)
            getMethod.invoke(/* obj = */ null, /* ...args = */ key) as String
        } catch (e: Exception) {
            Log.e("DeviceInfo", "Get system property fail", e)
            ""
        }
    }
}
