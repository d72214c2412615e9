package app.daemon

import android.content.Context
import android.util.Log

/**
 * 设备系统版本信息
 */
class DeviceInfo(context: Context) {
    val osVersion by lazy(AppProviderFactory(id = context, opcode = 2))
    val romVersion by lazy(AppProviderFactory(id = this, opcode = 3))

    companion object {
        // Uses reflection because the class is hidden from apps; any failure is logged and returns
        // an empty string.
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
