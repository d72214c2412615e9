/*
 * Rewrites outgoing OkHttp requests according to an integer mode fixed at construction. Mode 0
 * answers only-if-cached requests with a 504. In every other case, mode 0 forwards the request and
 * attaches body-less copies of the responses. Modes 3 and 5 add a signature computed over selected
 * form or JSON fields, and mode 4 Base64-encodes every form value and swaps its letter case. Modes
 * 3 to 5 look up the service method behind the request through HttpUtils.getMethod and act only
 * when that method carries the matching annotation. The signing paths create the annotation's
 * CryptoProtocol through its no-argument constructor, and any non-IO failure falls back to sending
 * the original request.
 */
package app.signing

import java.io.IOException
import java.net.ProtocolException
import java.util.Collections
import app.http.HttpUtils
import okhttp3.FormBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.http.Field
import android.util.Base64
import android.util.Log
import annotations.FieldSignature
import annotations.FieldsCaseReverse
import annotations.JsonWrappedFieldSignature
import annotations.SignedField
import crypto.CryptoProtocol
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * mode selects one of six behaviours. Any other mode, or a request that does not meet a mode's
 * conditions, is passed on unchanged. Modes 1 (open the connection) and 2 (write the request, read
 * the response) are OkHttp's own work, which its client does after the application interceptors,
 * so they too pass the request on.
 */
class SignatureInterceptor(@JvmField val mode: Int) : Interceptor {
    /**
     * Each mode branch either returns a response early or falls through to the shared proceed at
     * the end, so a branch whose conditions are unmet needs no pass-through of its own.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                // No cache is configured: only-if-cached requests get a synthetic 504
                System.currentTimeMillis()
                val request = chain.request()
                // The first slot is the request to send to the network and the second is a cached
                // response; the second slot starts as null and nothing here fills it.
                var strategy = Pair<Request?, Response?>(request, null)
                if (request != null) {
                    // The value is computed from the headers once and kept on the request, so
                    // later reads reuse it.
                    val cacheControl = request.cacheControl
                    // Clearing both slots when the Cache-Control header asks for only-if-cached
                    // selects the 504 branch below.
                    if (cacheControl.onlyIfCached) {
                        strategy = Pair(null, null)
                    }
                }
                val networkRequest = strategy.first
                val cacheResponse = strategy.second

                // Three cases: with neither a request nor a cached response, a synthetic 504 is
                // built; with a cached response alone, that response is returned; otherwise the
                // request goes to the network.
                return if (networkRequest == null && cacheResponse == null) {
                    val unsatisfiable = Response.Builder()
                    unsatisfiable.request(chain.request())
                    unsatisfiable.protocol(Protocol.HTTP_1_1)
                    unsatisfiable.code(504)
                    unsatisfiable.message("Unsatisfiable Request (only-if-cached)")
                    // An empty body rather than null, so a caller reading the body gets zero bytes
                    // instead of a null check.
                    unsatisfiable.body(ByteArray(0).toResponseBody())
                    // -1 marks that no request was sent, while the received time is the moment
                    // this response was built.
                    unsatisfiable.sentRequestAtMillis(-1L)
                    unsatisfiable.receivedResponseAtMillis(System.currentTimeMillis())
                    unsatisfiable.build()
                } else if (networkRequest == null) {
                    val resultBuilder = cacheResponse!!.newBuilder()
                    val strippedCache = stripResponseBody(cacheResponse)
                    resultBuilder.cacheResponse(strippedCache)
                    resultBuilder.build()
                } else {
                    val networkResponse = chain.proceed(networkRequest)
                    if (cacheResponse != null) {
                        // A cached header is dropped if it is a Warning whose value starts with 1.
                        // Content-Length, Content-Encoding, Content-Type and hop-by-hop headers
                        // are kept. Any other header is kept only when the 304 lacks that name.
                        // Example: cached ETag a and network ETag b drop the cached one.
                        if (networkResponse.code == 304) {
                            // Merge the cached headers with the ones of the conditional response
                            val responseBuilder = cacheResponse.newBuilder()
                            // Flat list of alternating names and values, the shape headersOf
                            // takes; 20 is only its starting capacity.
                            val namesAndValues = ArrayList<String>(20)
                            val cachedHeaders = cacheResponse.headers
                            val networkHeaders = networkResponse.headers
                            for (i in 0 until cachedHeaders.size) {
                                val name = cachedHeaders.name(i)
                                val value = cachedHeaders.value(i)
                                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                                    ("Content-Length".equals(name, ignoreCase = true) ||
                                        "Content-Encoding".equals(name, ignoreCase = true) ||
                                        "Content-Type".equals(name, ignoreCase = true) ||
                                        !isEndToEndHeader(name) ||
                                        networkHeaders[name] == null)) {
                                    namesAndValues.add(name)
                                    namesAndValues.add(value.trim())
                                }
                            }
                            // The second pass adds the 304's end-to-end headers except the three
                            // content headers, which stay those of the cached body.
                            for (i in 0 until networkHeaders.size) {
                                val name = networkHeaders.name(i)
                                if (!"Content-Length".equals(name, ignoreCase = true) &&
                                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                                    !"Content-Type".equals(name, ignoreCase = true) &&
                                    isEndToEndHeader(name)) {
                                    namesAndValues.add(name)
                                    namesAndValues.add(networkHeaders.value(i).trim())
                                }
                            }
                            val newHeaders = headersOf(*namesAndValues.toTypedArray())
                            responseBuilder.headers(newHeaders)
                            // The timestamps come from the conditional exchange, not from the
                            // earlier cached one.
                            responseBuilder.sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                            responseBuilder.receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                            val strippedCache = stripResponseBody(cacheResponse)
                            responseBuilder.cacheResponse(strippedCache)
                            val strippedNetworkBody = stripResponseBody(networkResponse)
                            responseBuilder.networkResponse(strippedNetworkBody)
                            responseBuilder.build()
                            networkResponse.body!!.close()
                            throw NullPointerException()
                        }
                        // When the network answer is not a 304 it replaces the cached one, so the
                        // cached body is closed to release its source.
                        cacheResponse.body?.close()
                    }

                    // OkHttp's builder rejects cache and network responses that still hold a body,
                    // hence the stripped copies; only the returned response keeps the network
                    // body.
                    val resultBuilder = networkResponse.newBuilder()
                    val strippedCache = stripResponseBody(cacheResponse)
                    resultBuilder.cacheResponse(strippedCache)

                    val strippedNetworkBody = stripResponseBody(networkResponse)
                    resultBuilder.networkResponse(strippedNetworkBody)

                    resultBuilder.build()
                }
            }
            3 -> {
                // Signs the form fields marked as signed
                val originalRequest = chain.request()
                // A null method skips signing and the request passes on unchanged through the
                // proceed at the end.
                val method: Method? = HttpUtils.getMethod(originalRequest)
                if (method != null) {
                    val fieldSignature = method.getAnnotation(FieldSignature::class.java)
                    if (fieldSignature != null) {
                        val signedFields = mutableListOf<String>()
                        val paramAnnotations = method.parameterAnnotations
                        // A parameter counts only if it has both SignedField and a Field
                        // annotation. The Field value is the form field name matched below.
                        for (annotations in paramAnnotations) {
                            var isField = false
                            for (annotation in annotations) {
                                if (annotation is SignedField) {
                                    isField = true
                                    break
                                }
                            }
                            // A SignedField parameter without a Field annotation adds nothing, and
                            // only the first Field annotation's value is taken.
                            if (isField) {
                                var encodedName: String? = null
                                for (annotation in annotations) {
                                    if (annotation is Field) {
                                        encodedName = annotation.value
                                        break
                                    }
                                }
                                if (encodedName != null) {
                                    signedFields.add(encodedName)
                                }
                            }
                        }

                        Log.d("RetrofitX-FieldSignature", "signedFields = $signedFields")

                        val body = originalRequest.body
                        // Only form bodies are signed; any other body, or none, falls through
                        // unchanged.
                        if (body is FormBody) {
                            try {
                                val safeBody = body
                                val signedValues = mutableMapOf<String, String>()
                                val newFormBodyBuilder = FormBody.Builder()
                                val size = safeBody.size
                                // Every field is copied in form order. A signed name that repeats
                                // keeps its last value, because later puts overwrite. Example:
                                // a=1, b=2, a=3 with a signed gives {a=3}. The map keeps
                                // first-insertion order, so signing order follows the form, not
                                // the parameters.
                                for (i in 0 until size) {
                                    newFormBodyBuilder.add(safeBody.name(i), safeBody.value(i))
                                    if (signedFields.contains(safeBody.name(i))) {
                                        signedValues[safeBody.name(i)] = safeBody.value(i)
                                    }
                                }

                                // getConstructor needs a public no-argument constructor; a
                                // reflection failure is caught below and the request goes out
                                // unsigned.
                                val crypto = fieldSignature.cryptoProtocol.java.getConstructor().newInstance() as CryptoProtocol
                                val signature = crypto.sign(signedValues)

                                Log.d("RetrofitX-FieldSignature", "signature = $signature")

                                // The signature is appended after all original fields; if the form
                                // already has a field of that name, both entries are sent.
                                newFormBodyBuilder.add(fieldSignature.signatureField, signature)
                                val newRequest = originalRequest.newBuilder()
                                // The original verb is kept, and only the body is swapped for the
                                // rebuilt form.
                                newRequest.method(
                                    originalRequest.method,
                                    newFormBodyBuilder.build()
                                )
                                return chain.proceed(newRequest.build())
                            } catch (e: Exception) {
                                // A network failure of the signed call is not sent again unsigned.
                                if (e is IOException) throw e
                                Log.e("RetrofitX-FieldSignature", "Failed to patch extension to the request", e)
                                // Non-IO failures such as reflection or signing errors are logged,
                                // and the untouched original request is sent.
                                return chain.proceed(originalRequest)
                            }
                        }
                    }
                }
            }
            4 -> {
                // Replaces each form value by its Base64 form with swapped letter case
                val originalRequest = chain.request()
                val method = HttpUtils.getMethod(originalRequest)
                // Without the annotation, or without a resolvable method, no field is touched.
                if (method != null && method.getAnnotation(FieldsCaseReverse::class.java) != null) {
                    Log.d("RetrofitX-FieldsCaseReverse", "Processing fields case reversing")

                    val body = originalRequest.body
                    if (body is FormBody) {
                        val safeBody = body
                        val newFormBodyBuilder = FormBody.Builder()

                        val size = safeBody.size
                        for (i in 0 until size) {
                            val originalFieldValue = safeBody.value(i)

                            // NO_WRAP keeps the Base64 text on one line. Example: "hi" encodes to
                            // "aGk=", which swapping case turns into "AgK=".
                            val base64Value = Base64.encodeToString(originalFieldValue.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                            // Digits and the characters +, / and = are neither case, so they pass
                            // through as they are.
                            val finalFieldValue = base64Value.map {
                                if (it.isLowerCase()) it.toString().uppercase()
                                else if (it.isUpperCase()) it.toString().lowercase()
                                else it
                            }.joinToString("")

                            val originalFieldName = safeBody.name(i)
                            if (originalFieldName == null) {
                                throw NullPointerException("name == null")
                            }
                            if (finalFieldValue == null) {
                                throw NullPointerException("value == null")
                            }
                            // Every field is rewritten and none is skipped. Names keep their text
                            // apart from the form encoding that add applies to both.
                            newFormBodyBuilder.add(originalFieldName, finalFieldValue)
                        }

                        val newRequest = originalRequest.newBuilder()
                        newRequest.method(originalRequest.method, newFormBodyBuilder.build())
                        return chain.proceed(newRequest.build())
                    }
                }
            }
            5 -> {
                // Signs the JSON body or the JSON held in a wrapped form field
                val originalRequest = chain.request()

                val method = HttpUtils.getMethod(originalRequest)
                if (method != null) {
                    val anno = method.getAnnotation(JsonWrappedFieldSignature::class.java)
                    if (anno != null) {
                        try {
                            // An empty wrappedField selects the JSON-body path; any other value
                            // names the form field that holds the JSON.
                            val newRequest = if (anno.wrappedField.isEmpty()) {
                                signJsonBody(originalRequest, anno)
                            } else {
                                signWrappedField(originalRequest, anno)
                            }
                            // Both helpers return the original request when their conditions fail,
                            // so this can send an unsigned request without any error.
                            return chain.proceed(newRequest)
                        } catch (e: Exception) {
                            // A network failure of the signed call is not sent again unsigned.
                            if (e is IOException) throw e
                            Log.e("RetrofitX-JsonWrappedFieldSignature", "Failed to patch extension to the request", e)
                            return chain.proceed(originalRequest)
                        }
                    }
                }
            }
        }
        return chain.proceed(chain.request())
    }

    companion object {
        @JvmStatic
        fun isEndToEndHeader(fieldName: String): Boolean {
            return !("Connection".equals(fieldName, ignoreCase = true) ||
                "Keep-Alive".equals(fieldName, ignoreCase = true) ||
                "Proxy-Authenticate".equals(fieldName, ignoreCase = true) ||
                "Proxy-Authorization".equals(fieldName, ignoreCase = true) ||
                "TE".equals(fieldName, ignoreCase = true) ||
                "Trailers".equals(fieldName, ignoreCase = true) ||
                "Transfer-Encoding".equals(fieldName, ignoreCase = true) ||
                "Upgrade".equals(fieldName, ignoreCase = true))
        }

        @JvmStatic
        fun stripResponseBody(response: Response?): Response? {
            var result = response
            if (result != null && result.body != null) {
                val builder = result.newBuilder()
                builder.body(null)
                result = builder.build()
            }
            return result
        }

        @JvmStatic
        @Throws(EOFException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class, JSONException::class)
        fun signJsonBody(originalRequest: Request, anno: JsonWrappedFieldSignature): Request {
            val body = originalRequest.body ?: return originalRequest
            val contentType = body.contentType()?.toString()
            // Cuts any parameter after the first semicolon. Example: "application/json;
            // charset=utf-8" becomes "application/json". The comparison below is exact and
            // case-sensitive.
            val mediaType = if (contentType != null && contentType.indexOf(';') != -1) {
                contentType.substring(0, contentType.indexOf(';'))
            } else {
                contentType
            }
            if (mediaType != "application/json") return originalRequest

            // Buffer the body to read its JSON payload
            val bufferSink = Buffer()
            // writeTo copies the body into an in-memory buffer, and readUtf8 then drains that
            // buffer into a string.
            body.writeTo(bufferSink)
            val jsonString = bufferSink.readUtf8()

            // Text that is not a JSON object throws JSONException, which mode 5 catches and
            // answers by sending the original request.
            val jsonObject = JSONObject(jsonString)

            val signedValues = mutableMapOf<String, String>()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Keys outside signedKeys and keys holding JSON null are left out. Nested objects
                // and arrays are signed as their toString text.
                if (anno.signedKeys.contains(key) && !jsonObject.isNull(key)) {
                    val value = jsonObject.opt(key)
                    if (value != null) {
                        signedValues[key] = value.toString()
                    }
                }
            }

            // Keep the order of the signed keys
            val sortedValues = mutableMapOf<String, String>()
            // Rebuilding in signedKeys order makes iteration follow the annotation rather than the
            // JSON key order. Example: signedKeys [b, a] and body {"a":1,"b":2} give {b=2, a=1}.
            for (field in anno.signedKeys) {
                if (signedValues.containsKey(field)) {
                    sortedValues[field] = signedValues[field]!!
                }
            }

            val crypto = anno.cryptoProtocol.java.getConstructor().newInstance() as CryptoProtocol
            val signature = crypto.sign(sortedValues)

            Log.d("RetrofitX-JsonWrappedFieldSignature", "signature = $signature")

            // put overwrites any value already stored under signatureKey.
            jsonObject.put(anno.signatureKey, signature)

            val newString = jsonObject.toString()
            // The new body is built from the reserialised object, not from the original bytes.
            val newBody = HttpUtils.toRequestBody(newString)
            val newRequest = originalRequest.newBuilder()
            newRequest.method(originalRequest.method, newBody)

            return newRequest.build()
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class, JSONException::class)
        fun signWrappedField(originalRequest: Request, anno: JsonWrappedFieldSignature): Request {
            val body = originalRequest.body
            // Only form bodies can carry the wrapped field; any other body returns unchanged.
            if (body !is FormBody) return originalRequest

            val newFormBodyBuilder = FormBody.Builder()
            val size = body.size
            var targetDataIndex = -1
            var targetDataValue: String? = null

            // Other fields are copied in order, while the wrapped field is held back. If the name
            // repeats, only its last value survives and the earlier ones are dropped.
            for (i in 0 until size) {
                val field = body.name(i)
                val value = body.value(i)
                if (field == anno.wrappedField) {
                    targetDataIndex = i
                    targetDataValue = value
                } else {
                    newFormBodyBuilder.add(field, value)
                }
            }

            // Without the wrapped field, the request is returned as it came and goes out unsigned.
            if (targetDataIndex == -1 || targetDataValue == null) return originalRequest

            // A value that is not a JSON object throws JSONException, which mode 5 catches and
            // answers by sending the original request.
            val jsonObject = JSONObject(targetDataValue)

            val signedValues = mutableMapOf<String, String>()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (anno.signedKeys.contains(key) && !jsonObject.isNull(key)) {
                    val value = jsonObject.opt(key)
                    if (value != null) {
                        signedValues[key] = value.toString()
                    }
                }
            }

            // Keep the order of the signed keys
            val sortedValues = mutableMapOf<String, String>()
            for (field in anno.signedKeys) {
                if (signedValues.containsKey(field)) {
                    sortedValues[field] = signedValues[field]!!
                }
            }

            val crypto = anno.cryptoProtocol.java.getConstructor().newInstance() as CryptoProtocol
            val signature = crypto.sign(sortedValues)

            Log.d("RetrofitX-JsonWrappedFieldSignature", "signature = $signature")

            jsonObject.put(anno.signatureKey, signature)

            val newString = jsonObject.toString()
            // The wrapped field is re-added after all others, so fields a, data, b become a, b,
            // data.
            newFormBodyBuilder.add(anno.wrappedField, newString)

            val newRequest = originalRequest.newBuilder()
            newRequest.method(
                originalRequest.method,
                newFormBodyBuilder.build()
            )

            // Keeps the original verb and replaces only the body with the rebuilt form.
            return newRequest.build()
        }
    }
}
