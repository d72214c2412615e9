/*
 * Defines an abstract callback contract for capturing a view, clamping its horizontal and vertical
 * position and reporting state, position and release velocity, with zero ranges and an empty
 * capture hook as defaults. Its companion holds unrelated static helpers that Java callers reach
 * through @JvmStatic. They cover reflective Glide module loading, byte-range and bounds checks,
 * stack-trace digests, permission and app-op checks, shell commands, a blocking privacy-agreement
 * request, flow sharing, window parameter mapping and theme attribute lookup. Most helpers are
 * independent. Only a few call each other: isCloneApp calls runShell, which calls readAllChunks,
 * and both theme helpers call resolveAttribute.
 */
package app.util

import app.image.cache.TaggedWrapper
import android.app.AppOpsManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.bumptech.glide.module.GlideModule
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.xiaomi.account.privacy_data.master.PrivacyDataMaster
import com.xiaomi.account.privacy_data.master.PrivacyDataType
import config.WindowParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine
import app.library.Downloading
import app.library.Installing
import app.library.LibraryGame
import androidx.lifecycle.ViewModel
import app.library.Paused
import org.json.JSONObject
import app.utils.DeviceUtils
import app.utils.PrivacyException
import util.StringUtils
import names.ConstantNames
import app.window.WindowState
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Subclasses must supply capture, clamping and event callbacks. Only the two range methods and
 * onCaptured have defaults, which return 0 and do nothing.
 */
abstract class CommonHelper {
    abstract fun canCapture(view: View, id: Int): Boolean

    abstract fun clampHorizontal(view: View, position: Int): Int

    abstract fun clampVertical(view: View, position: Int): Int

    /**
     * The default range of 0 holds until a subclass overrides it.
     */
    open fun horizontalRange(child: View): Int {
        return 0
    }

    open fun verticalRange(): Int {
        return 0
    }

    open fun onCaptured(child: View, id: Int) {
    }

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(view: View, x: Int, y: Int)

    abstract fun onReleased(view: View, xVelocity: Float, yVelocity: Float)

    companion object {
        const val DEFAULT_MODE_B = 0

        const val DEFAULT_MODE_C = 0

        const val DEFAULT_MODE_D = 0

        @JvmField
        var workerThread: Thread? = null

        @JvmStatic
        fun applyTint(drawable: Drawable, tint: Int) {
            drawable.setTint(tint)
        }

        @JvmStatic
        fun loadGlideModule(className: String): GlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            // throwGlideModuleError returns Nothing, so every catch branch leaves the function and
            // module is surely assigned after the try.
            val module: Any
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwGlideModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwGlideModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwGlideModuleError(clazz, e)
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throwGlideModuleError(clazz, e)
            }

            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: " + module)
            }
            return module
        }

        @JvmStatic
        fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e)
        }

        @JvmStatic
        fun buildRegistry(glide: Glide, glideModules: ArrayList<*>): Registry {
            // Glide builds its registry, with the standard components and those of the
            // manifest and annotation modules, when it is first asked for it.
            return glide.registry
        }

        @JvmStatic
        fun regionEquals(mine: ByteArray, myOffset: Int, davaUncompressed: ByteArray, begin: Int, size: Int): Boolean {
            var i = 0

            while (i < size) {
                if (mine[i + myOffset] != davaUncompressed[i + begin]) {
                    return false
                }

                ++i
            }

            return true
        }

        @JvmStatic
        suspend fun awaitProducerClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Throws IllegalStateException unless called inside the producer coroutine itself,
            // where that coroutine's Job is the scope.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Only one invokeOnClose handler may be registered per channel, so calling this
                // twice on the same producer fails.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            // OR-ing the two values is negative if either is negative. Comparing arrayLength -
            // offset with count avoids overflowing offset + count. Example: size 10, offset 4,
            // count 7 gives 6 < 7, so it throws.
            if ((offset or count) < 0L || offset > arrayLength || arrayLength - offset < count) {
                throw ArrayIndexOutOfBoundsException("size=" + arrayLength + " offset=" + offset + " byteCount=" + count)
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun sampleSizeFor(bitmapWidth: Int, screenWidth: Int): Int {
            return if (bitmapWidth <= 640) {
                1
            } else if (bitmapWidth >= 960) {
                3
            } else {
                if (screenWidth > 550) 2 else 1
            }
        }

        @JvmStatic
        fun md5OfStackTrace(trace: String): String {
            // Tabs are removed, the text is split on newlines and trailing empty lines are
            // dropped, so only content lines are counted.
            val lines = trace.replace(Regex("\\t"), "").split(Regex("\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val builder = StringBuilder()
            // Only the first 20 lines take part in masking and hashing.
            val count = Math.min(lines.size, 20)

            // Masks line numbers, sizes, hashes and addresses so equal traces give equal digests.
            for (i in 0 until count) {
                // Example: "Foo.java:123" becomes "Foo.java:XX" and "@1a2b3c" becomes "XX". The
                // last replace then deletes any remaining digit runs together with following B, K,
                // M or comma characters.
                lines[i] = lines[i].replace(Regex("((java:)|(length=)|(index=)|(Index:)|(Size:))\\d+"), "\$1XX")
                    .replace(Regex("\\\$[0-9a-fA-F]{1,10}@[0-9a-fA-F]{1,10}|@[0-9a-fA-F]{1,10}|0x[0-9a-fA-F]{1,10}"), "XX")
                    .replace(Regex("\\d+[B,KB,MB]*"), "")
            }

            for (i in 0 until count) {
                // A "... N more" line has its number stripped by then but still contains both
                // markers, so hashing stops before it and before everything after it.
                if (lines[i].contains("...") && lines[i].contains("more")) {
                    break
                }
                builder.append(lines[i])
                builder.append('\n')
            }

            val text = builder.toString()
            val digest: ByteArray
            try {
                digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("NoSuchAlgorithmException", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UnsupportedEncodingException", e)
            }

            val sb = StringBuilder(digest.size * 2)
            for (element in digest) {
                // Masking with 0xff turns signed bytes into 0..255. The leading zero keeps each
                // byte at two digits: byte 5 becomes "05" and byte -1 becomes "ff".
                val i = element.toInt() and 0xff
                if (i < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(i))
            }
            return sb.toString()
        }

        @JvmStatic
        fun <T> createLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        /** The name Java callers use for createLazy. */
        @JvmStatic
        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        @JvmStatic
        fun checkOpPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            val packageName: String? = context.packageName
            val status = context.checkPermission(permission, pid, uid)
            // A denied runtime permission ends the check before any app-op lookup.
            if (status == -1) {
                return -1
            }
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                // With no package name, the first package registered for the process uid is used.
                // If the uid has none, -1 is returned.
                val targetPackage: String = packageName ?: run {
                    val packages = context.packageManager.getPackagesForUid(uid)
                    if (packages == null || packages.size <= 0) {
                        return -1
                    }
                    packages[0]
                }

                val callingUid = Process.myUid()
                val packageName1 = context.packageName
                val mode: Int
                // The check runs for the binder calling uid first. Only if that mode is 0 is it
                // repeated for this uid and opPackageName, so both must be 0.
                if (callingUid == uid && Objects.equals(packageName1, targetPackage)) {
                    val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                    val binderUid = Binder.getCallingUid()
                    // A missing AppOpsManager is treated as mode 1, which later maps to -2.
                    var result = if (appOpsManager == null) 1 else appOpsManager.checkOpNoThrow(op, binderUid, targetPackage)
                    if (result == 0) {
                        val opPackageName = context.opPackageName
                        result = if (appOpsManager != null) appOpsManager.checkOpNoThrow(op, uid, opPackageName) else 1
                    }
                    mode = result
                } else {
                    // Otherwise the op is noted as a proxy for the target package. The !! throws
                    // if the service is unavailable.
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
                }
                // Any mode other than 0 counts as not allowed.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        @JvmStatic
        @Throws(PrivacyException::class)
        fun isCloneApp(): Boolean {
            val cgroup = runShell("cat /proc/self/cgroup")
            var cloned = false
            var uidName: String? = null
            if (cgroup != null && cgroup.length != 0) {
                // The last "uid" and "/pid" markers bound the number. With no "/pid" found, the
                // number runs to the end of the text.
                var uidIndex = cgroup.lastIndexOf("uid")
                val pidIndex = cgroup.lastIndexOf("/pid")
                if (uidIndex >= 0) {
                    val end = if (pidIndex <= 0) cgroup.length else pidIndex
                    // Skips the three letters plus one separator character. Example:
                    // "uid_10123/pid_456" yields "10123", which formats as "u0_a123".
                    uidIndex += 4
                    val uidPart = cgroup.substring(uidIndex, end)
                    try {
                        val digits = uidPart.replace("\n", "")
                        if (digits.length != 0) {
                            var i = 0
                            // Any non-digit leaves uidName null. A number too large for Int throws
                            // inside the try, so it is printed and uidName also stays null.
                            while (true) {
                                if (i >= digits.length) {
                                    uidName = String.format("u0_a%d", Integer.valueOf(digits) - 10000)
                                    break
                                }
                                if (!Character.isDigit(digits[i])) {
                                    break
                                }
                                i++
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            if (uidName == null) {
                throw PrivacyException("getUidStrFormat is null")
            }

            // Counts processes of this uid whose package has its own data directory.
            val ps = runShell("ps")
            if (ps != null && !ps.isEmpty()) {
                val lines = ps.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (lines.size > 0) {
                    var found = 0
                    for (line in lines) {
                        if (line.contains(uidName)) {
                            var start = line.lastIndexOf(" ")
                            // The process name is the text after the last space, or the whole line
                            // when the last space is at index 0 or absent.
                            start = if (start <= 0) 0 else start + 1
                            val processName = line.substring(start, line.length)
                            val dataPath = ConstantNames.concatStrings("/data/data/", processName)
                            if (File(dataPath).exists()) {
                                found++
                            }
                        }
                    }
                    if (found > 1) {
                        cloned = true
                    }
                }
            }
            return cloned
        }

        @JvmStatic
        fun runShell(command: String): String? {
            var process: java.lang.Process? = null
            var output: BufferedOutputStream? = null
            var input: BufferedInputStream? = null
            try {
                val shell = Runtime.getRuntime().exec("sh")
                process = shell
                val out = BufferedOutputStream(shell.outputStream)
                output = out
                val inp = BufferedInputStream(shell.inputStream)
                input = inp
                out.write(command.toByteArray())
                // Writes a newline to end the command, then closing stdin lets the shell exit so
                // waitFor returns.
                out.write(10)
                out.flush()
                out.close()
                shell.waitFor()
                // Output is read only after the shell has exited.
                return readAllChunks(inp)
            } catch (e: Exception) {
                return null
            } finally {
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Streams are closed and the process destroyed on every path, including the early
                // returns above.
                process?.destroy()
            }
        }

        @JvmStatic
        fun readAllChunks(inps: BufferedInputStream): String {
            val buffer = ByteArray(512)
            val builder = StringBuilder()

            var read: Int
            try {
                do {
                    read = inps.read(buffer)
                    if (read > 0) {
                        builder.append(String(buffer, 0, read))
                    }
                } while (read >= 512)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return builder.toString()
        }

        @JvmStatic
        fun getSubId(context: Context, iccId: Int): Int {
            val subId = PrivacyDataMaster.forceGet(context, PrivacyDataType.SUB_ID, iccId.toString())
            return try {
                Integer.parseInt(subId)
            } catch (e: NumberFormatException) {
                -1
            }
        }

        @JvmStatic
        fun privacyAgree(context: Context, policyName: String?, idContent: String?, timestamp: String?, pkg: String?, apkVersion: String?): Int {
            val params = HashMap<String, String?>()
            // An empty pkg falls back to this app's package, and an empty apkVersion falls back to
            // its versionName, or "" if that lookup fails.
            params["pkg"] = if (TextUtils.isEmpty(pkg)) context.packageName else pkg
            params["policyName"] = policyName
            params["idContent"] = idContent
            params["miuiVersion"] = PrivacyRequest.systemVersion
            var version = apkVersion
            var responseString = ""
            if (TextUtils.isEmpty(version)) {
                version = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: Exception) {
                    Log.e("Privacy_PackageUtils", "Exception", e)
                    ""
                }
            }
            params["apkVersion"] = version

            val builder = StringBuilder()
            builder.append(context.filesDir.path)
            val separator = File.separator
            StringUtils.appendAll(builder, separator, "privacypolicy", separator, policyName)
            val policyVersionPath = ConstantNames.appendAndBuild(builder, separator, "privacy_temp_update_version")
            // The pending policy version is read from the privacy_temp_update_version file under
            // the policyName's privacypolicy folder in filesDir. A missing file gives "" and a
            // failed read gives null. Both are sent as "".
            val policyVersion: String? = if (!File(policyVersionPath).exists()) {
                ""
            } else {
                var stream: FileInputStream? = null
                try {
                    val fileStream = FileInputStream(policyVersionPath)
                    stream = fileStream
                    DeviceUtils.readData(fileStream)
                } catch (e: Exception) {
                    Log.e("Privacy_FileUtils", "readData fail!", e)
                    null
                } finally {
                    DeviceUtils.closeInputQuietly(stream)
                }
            }

            params["policyVersion"] = if (TextUtils.isEmpty(policyVersion)) "" else policyVersion
            params["language"] = Locale.getDefault().language
            params["region"] = Locale.getDefault().country
            params["timestamp"] = timestamp

            val requestJson = JSONObject()
            try {
                for ((key, value) in params) {
                    requestJson.put(key, value)
                }
            } catch (e: Exception) {
                Log.e("Privacy_AgreeManager", "build jsonObject error, ", e)
            }

            var input: InputStream? = null
            var output: ByteArrayOutputStream? = null
            try {
                // The request body is written by PrivacyRequest.writeRequest from both the
                // parameter map and its JSON form.
                val conn = URL("https://privacy.example/privacy/agree/v1").openConnection() as HttpURLConnection
                conn.connectTimeout = 15000
                conn.readTimeout = 15000
                conn.useCaches = false
                conn.doInput = true
                PrivacyRequest.writeRequest(conn, params, requestJson)
                // Only a 200 response is read. Any other code leaves responseString empty, which
                // leads to -2 below.
                if (conn.responseCode == 200) {
                    val stream = conn.inputStream
                    input = stream
                    val out = ByteArrayOutputStream()
                    output = out
                    val buf = ByteArray(4096)
                    while (true) {
                        val len = stream.read(buf)
                        if (len == -1) {
                            break
                        }
                        out.write(buf, 0, len)
                    }
                    responseString = out.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                DeviceUtils.closeInputQuietly(input)
                DeviceUtils.closeOutputQuietly(output)
            }

            // The request JSON is saved as privacy_agree_error on both failure paths.
            if (TextUtils.isEmpty(responseString)) {
                DeviceUtils.savePrivacyData(context, requestJson.toString(), "privacy_agree_error", policyName)
                return -2
            }

            try {
                val response = JSONObject(responseString)
                val code = response.optInt("code")
                val msg = response.optString("message")
                // Success needs code 200, message "success" and a non-empty latestPolicyVersion
                // inside the data JSON. The version is then stored, and the error, pending-version
                // and update files for the policy are deleted.
                if (code == 200 && "success" == msg) {
                    val dataStr = response.optString("data")
                    val latestVersion = JSONObject(dataStr).optString("latestPolicyVersion")
                    if (!TextUtils.isEmpty(latestVersion)) {
                        DeviceUtils.savePrivacyData(context, latestVersion, "privacy_version", policyName)
                        DeviceUtils.deletePrivacyFile(context, "privacy_agree_error", policyName)
                        DeviceUtils.deletePrivacyFile(context, "privacy_temp_update_version", policyName)
                        DeviceUtils.deletePrivacyFile(context, "privacy_update", policyName)
                        return 1
                    }
                }
            } catch (e: Exception) {
                Log.e("Privacy_AgreeManager", "handlePrivacyAgreeTask error, ", e)
            }

            DeviceUtils.savePrivacyData(context, requestJson.toString(), "privacy_agree_error", policyName)
            return -3
        }

        @JvmStatic
        fun getProgress(game: LibraryGame): Float? {
            val status = game.status
            return when (status) {
                is Downloading -> status.progress
                is Paused -> status.progress
                is Installing -> 1.0f
                else -> null
            }
        }

        @JvmStatic
        fun <T> launchShared(viewModel: ViewModel, producer: Flow<T>): SharedFlow<T> {
            return producer.shareIn(viewModel.viewModelScope, SharingStarted.Eagerly, 0)
        }

        @JvmStatic
        fun <T> mergeWith(flow1: Flow<T>, another: Flow<T>): Flow<T> {
            return merge(flow1, another)
        }

        @JvmStatic
        fun walkToRoot(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks up the parent chain without further effect.
                var parent = view.parent

                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun toWindowParams(state: WindowState): WindowParams {
            val params = WindowParams()
            val minSize = state.minSize
            params.minWidth = minSize.x
            params.minHeight = minSize.y
            val maxSize = state.maxSize
            params.maxWidth = maxSize.x
            params.maxHeight = maxSize.y
            params.rows = state.rows
            val mode = state.columns
            // 4103 is used when columns is 0 or not listed below. An unlisted value also logs a
            // warning with the value in hex, for example 5 logs "5".
            var windowMode = 4103
            if (mode != 0) {
                when (mode) {
                    4097 -> windowMode = 4097
                    4098 -> windowMode = 4098
                    // This is the one listed value that maps to a different mode: 4099 gives 4100.
                    4099 -> windowMode = 4100
                    8192 -> windowMode = 8192
                    8193 -> windowMode = 8193
                    8194 -> windowMode = 8194
                    8195 -> windowMode = 8195
                    8196 -> windowMode = 8196
                    else -> Log.w("MiuixWarning", "Unknown window mode for : " + Integer.toHexString(mode))
                }
            }

            params.windowMode = windowMode
            params.scale = state.scale
            return params
        }

        @JvmStatic
        fun resolveAttribute(context: Context, attrRes: Int): TypedValue? {
            val outValue = TypedValue()
            return if (context.theme.resolveAttribute(attrRes, outValue, true)) outValue else null
        }

        @JvmStatic
        fun resolveBooleanAttr(
            context: Context,
            attrResourceId: Int,
            defaultValue: Boolean
        ): Boolean {
            val attribute = resolveAttribute(context, attrResourceId)
            // Only a resolved value of type 18 is read, and any nonzero data counts as true. A
            // missing attribute or any other type returns defaultValue.
            return if (attribute != null && attribute.type == 18) attribute.data != 0 else defaultValue
        }

        @JvmStatic
        fun resolveStyledAttribute(
            context: Context,
            component: String,
            attrResourceId: Int
        ): TypedValue {
            val typedValue = resolveAttribute(context, attrResourceId)
            if (typedValue != null) {
                return typedValue
            } else {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        component,
                        context.resources.getResourceName(attrResourceId)
                    )
                )
            }
        }
    }
}
