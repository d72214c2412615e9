package app.signing

import A0.e_2
import J4.C_2
import J4.G_2
import J4.H_2
import J4.I_2
import J4.d_2
import J4.m_2
import J4.o_2
import J4.r_2
import J4.s_2
import J4.y_2
import M4.k_2
import U4.g_2
import android.util.Base64
import android.util.Log
import annotations.FieldSignature
import annotations.FieldsCaseReverse
import annotations.JsonWrappedFieldSignature
import annotations.SignedField
import crypto.CryptoProtocol
import invocation.RequestUtils
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

/**
 * mode selects one of six behaviours. Any other mode, or a request that does not meet a mode's
 * conditions, is passed on unchanged.
 */
class SignatureInterceptor(@JvmField val mode: Int) : s_2 {
    override fun a(chain: N4.e_2): H_2 {
        when (mode) {
            0 -> {
                // No cache is configured: only-if-cached requests get a synthetic 504
                System.currentTimeMillis()
                val request = chain.e
                var strategy = e_2(14, request, null)
                if (request != null) {
                    var cacheControl = request.f
                    // The value is computed from the headers once and stored back on the request,
                    // so later reads reuse it.
                    if (cacheControl == null) {
                        cacheControl = d_2.a(request.c)
                        request.f = cacheControl
                    }
                    // When this flag is set, the strategy also drops the network request, so the
                    // call takes the 504 branch below without touching the network.
                    if (cacheControl.j) {
                        strategy = e_2(14, null, null)
                    }
                }
                val networkRequest = strategy.b as C_2?
                val cacheResponse = strategy.c as H_2?

                return if (networkRequest == null && cacheResponse == null) {
                    val unsatisfiable = G_2()
                    unsatisfiable.a = chain.e
                    unsatisfiable.b = y_2.HTTP_1_1
                    unsatisfiable.c = 504
                    unsatisfiable.d = "Unsatisfiable Request (only-if-cached)"
                    unsatisfiable.g = K4.d_2.d
                    unsatisfiable.k = -1L
                    unsatisfiable.l = System.currentTimeMillis()
                    unsatisfiable.a()
                } else if (networkRequest == null) {
                    val resultBuilder = cacheResponse!!.d()
                    val strippedCache = stripResponseBody(cacheResponse)
                    if (strippedCache != null) {
                        G_2.b("cacheResponse", strippedCache)
                    }
                    resultBuilder.i = strippedCache
                    resultBuilder.a()
                } else {
                    val networkResponse = chain.a(networkRequest)
                    if (cacheResponse != null) {
                        if (networkResponse.c == 304) {
                            // Merge the cached headers with the ones of the conditional response
                            val responseBuilder = cacheResponse.d()
                            val namesAndValues = ArrayList<String>(20)
                            val cachedHeaders = cacheResponse.f
                            val networkHeaders = networkResponse.f
                            for (i in 0 until cachedHeaders.g()) {
                                val name = cachedHeaders.d(i)
                                val value = cachedHeaders.h(i)
                                // A cached header survives only if it is not a Warning whose value
                                // starts with "1", and it is either a body header (Content-Length,
                                // Content-Encoding, Content-Type), a hop-by-hop header, or an
                                // end-to-end header the 304 does not carry. For example, cached
                                // "ETag: a" with 304 "ETag: b" keeps only "b", which the next loop
                                // adds.
                                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                                    ("Content-Length".equals(name, ignoreCase = true) ||
                                        "Content-Encoding".equals(name, ignoreCase = true) ||
                                        "Content-Type".equals(name, ignoreCase = true) ||
                                        !isEndToEndHeader(name) ||
                                        networkHeaders.c(name) == null)) {
                                    namesAndValues.add(name)
                                    namesAndValues.add(value.trim())
                                }
                            }
                            for (i in 0 until networkHeaders.g()) {
                                val name = networkHeaders.d(i)
                                // The 304 contributes only end-to-end headers that do not describe
                                // a body, because a 304 has none; body headers always come from
                                // the cached copy.
                                if (!"Content-Length".equals(name, ignoreCase = true) &&
                                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                                    !"Content-Type".equals(name, ignoreCase = true) &&
                                    isEndToEndHeader(name)) {
                                    namesAndValues.add(name)
                                    namesAndValues.add(networkHeaders.h(i).trim())
                                }
                            }
                            val newHeaders = o_2(0)
                            // namesAndValues holds alternating name and value entries, and values
                            // are trimmed.
                            Collections.addAll(newHeaders.a, *namesAndValues.toTypedArray())
                            responseBuilder.f = newHeaders
                            responseBuilder.k = networkResponse.k
                            responseBuilder.l = networkResponse.l
                            val strippedCache = stripResponseBody(cacheResponse)
                            if (strippedCache != null) {
                                G_2.b("cacheResponse", strippedCache)
                            }
                            responseBuilder.i = strippedCache
                            val strippedNetworkBody = stripResponseBody(networkResponse)
                            if (strippedNetworkBody != null) {
                                G_2.b("networkResponse", strippedNetworkBody)
                            }
                            responseBuilder.h = strippedNetworkBody
                            responseBuilder.a()
                            networkResponse.g.close()
                            throw NullPointerException()
                        }
                        K4.d_2.b(cacheResponse.g)
                    }

                    // The network response is returned with both attached responses stripped of
                    // their bodies.
                    val resultBuilder = networkResponse.d()
                    val strippedCache = stripResponseBody(cacheResponse)
                    if (strippedCache != null) {
                        G_2.b("cacheResponse", strippedCache)
                    }
                    resultBuilder.i = strippedCache

                    val strippedNetworkBody = stripResponseBody(networkResponse)
                    if (strippedNetworkBody != null) {
                        G_2.b("networkResponse", strippedNetworkBody)
                    }
                    resultBuilder.h = strippedNetworkBody

                    resultBuilder.a()
                }
            }
            1 -> {
                // Opens the exchange for the call
                val request = chain.e
                val realChain = chain.b
                // Every method except GET asks for extensive health checks on the reused
                // connection.
                val doExtensiveHealthChecks = request.b != "GET"

                // Under the realChain.b lock, a released chain or a still-open previous response
                // refuses a new exchange.
                synchronized(realChain.b) {
                    if (realChain.n) throw IllegalStateException("released")
                    if (realChain.j != null) throw IllegalStateException("cannot make a new request because the previous response is still open: please call response.close()")
                }

                val exchange = realChain.h
                val finder = realChain.a
                val connectTimeout = chain.g
                val readTimeout = chain.h
                val writeTimeout = chain.i
                val pingIntervalMillis = finder.v

                val connection: N4.b_2 = try {
                    exchange.b(connectTimeout, readTimeout, writeTimeout, pingIntervalMillis, doExtensiveHealthChecks).g(finder, chain)
                } catch (e: M4.g_2) {
                    synchronized(exchange.c) {
                        exchange.h = true
                    }
                    throw e
                } catch (e: IOException) {
                    synchronized(exchange.c) {
                        exchange.h = true
                    }
                    throw M4.g_2(e)
                }

                val multiState = C1.b_2(
                    realChain,
                    realChain.c,
                    realChain.d,
                    realChain.h,
                    connection
                )

                // The new exchange state is published under the same lock that guarded the checks
                // above, and the k and l flags are reset.
                synchronized(realChain.b) {
                    realChain.j = multiState
                    realChain.k = false
                    realChain.l = false
                }

                return chain.b(request, realChain, multiState)
            }
            2 -> {
                // Writes the request and reads the response over the exchange
                val exchange = chain.c ?: throw IllegalStateException()
                val codec = exchange.e as N4.b_2
                val request = chain.e
                // This timestamp is taken before the request headers are written. It is reused as
                // the sent time even when a 100 response forces a second read.
                val sentRequestMillis = System.currentTimeMillis()

                try {
                    codec.a(request)
                } catch (e: IOException) {
                    exchange.i(e)
                    throw e
                }

                var responseBuilder: G_2? = null
                val stream = exchange.b as k_2
                val body = request.d

                // A body is written only when a.a_2.y accepts the method and a body exists.
                // Otherwise only the headers are finished.
                if (a.a_2.y(request.b) && body != null) {
                    // With "Expect: 100-continue" the headers are flushed and an early response is
                    // read first. A non-null builder means the server already answered, so the
                    // body is never sent.
                    val expectContinue = "100-continue".equals(request.c.c("Expect"), ignoreCase = true)
                    if (expectContinue) {
                        try {
                            codec.c()
                        } catch (e: IOException) {
                            exchange.i(e)
                            throw e
                        }
                        responseBuilder = exchange.g(true)
                    }

                    if (responseBuilder == null) {
                        val contentLength = body.a()
                        val sink = codec.d(request, contentLength)
                        val bufferedSink = U4.s_2(M4.b_2(exchange, sink, contentLength))
                        body.c(bufferedSink)
                        bufferedSink.close()
                    } else {
                        stream.c(exchange, true, false, null)
                        if (codec.h().h == null) {
                            codec.h().h()
                        }
                    }
                } else {
                    stream.c(exchange, true, false, null)
                }

                try {
                    codec.b()
                } catch (e: IOException) {
                    exchange.i(e)
                    throw e
                }

                // When no early response was read, the response headers are read here after the
                // request is finished.
                if (responseBuilder == null) {
                    responseBuilder = exchange.g(false)
                }
                responseBuilder.a = request
                responseBuilder.e = codec.h().f
                responseBuilder.k = sentRequestMillis
                responseBuilder.l = System.currentTimeMillis()

                var response = responseBuilder.a()
                var code = response.c

                // A single 100 status is discarded and the following response is read. A second
                // 100 in a row is returned as is.
                if (code == 100) {
                    responseBuilder = exchange.g(false)
                    responseBuilder.a = request
                    responseBuilder.e = codec.h().f
                    responseBuilder.k = sentRequestMillis
                    responseBuilder.l = System.currentTimeMillis()
                    response = responseBuilder.a()
                    code = response.c
                }

                responseBuilder = response.d()
                responseBuilder.g = try {
                    val contentType = response.a("Content-Type")
                    val contentLength = codec.f(response)
                    val sourceResponse = codec.e(response)
                    val newStream = M4.c_2(exchange, sourceResponse, contentLength)
                    I_2(contentType, contentLength, U4.t_2(newStream), 1)
                } catch (e: IOException) {
                    exchange.i(e)
                    throw e
                }

                response = responseBuilder.a()

                // "Connection: close" on either the request or the response triggers
                // codec.h().h().
                if ("close".equals(response.a.c.c("Connection"), ignoreCase = true) ||
                    "close".equals(response.a("Connection"), ignoreCase = true)) {
                    codec.h().h()
                }

                // 204 and 205 responses must have no body. For example, 204 with Content-Length 5
                // throws "HTTP 204 had non-zero Content-Length: 5".
                if ((code == 204 || code == 205) && response.g.a() > 0L) {
                    throw ProtocolException("HTTP $code had non-zero Content-Length: ${response.g.a()}")
                }

                return response
            }
            3 -> {
                // Signs the form fields marked as signed
                val originalRequest = chain.e
                val method: Method? = RequestUtils.invocationMethod(originalRequest)
                if (method != null) {
                    val fieldSignature = method.getAnnotation(FieldSignature::class.java)
                    if (fieldSignature != null) {
                        val signedFields = mutableListOf<String>()
                        val paramAnnotations = method.parameterAnnotations
                        // A parameter counts only if it has both SignedField and an a5.c_2
                        // annotation. The a5.c_2 value is the form field name matched below.
                        for (annotations in paramAnnotations) {
                            var isField = false
                            for (annotation in annotations) {
                                if (annotation is SignedField) {
                                    isField = true
                                    break
                                }
                            }
                            if (isField) {
                                var encodedName: String? = null
                                for (annotation in annotations) {
                                    if (annotation is a5.c_2) {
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

                        val body = originalRequest.d
                        if (body is m_2) {
                            try {
                                val safeBody = body
                                val signedValues = mutableMapOf<String, String>()
                                val newFormBodyBuilder = e_2(11)
                                val size = safeBody.a.size
                                // Every field is copied unchanged. Only fields whose name is in
                                // signedFields feed the signer, in body order. If a name repeats,
                                // its later value replaces the earlier one in signedValues, while
                                // both copies stay in the body.
                                for (i in 0 until size) {
                                    newFormBodyBuilder.k(safeBody.d(i), safeBody.e(i))
                                    if (signedFields.contains(safeBody.d(i))) {
                                        signedValues[safeBody.d(i)] = safeBody.e(i)
                                    }
                                }

                                // The protocol class needs a public no-arg constructor, and a new
                                // instance is made for every request.
                                val crypto = fieldSignature.cryptoProtocol.java.getConstructor().newInstance() as CryptoProtocol
                                val signature = crypto.sign(signedValues)

                                Log.d("RetrofitX-FieldSignature", "signature = $signature")

                                // The signature is appended as the last form field. It is never
                                // part of its own input unless its name is also a signed field.
                                newFormBodyBuilder.k(fieldSignature.signatureField, signature)
                                val newRequest = originalRequest.a()
                                newRequest.b(
                                    originalRequest.b,
                                    m_2(newFormBodyBuilder.b as ArrayList<String>, newFormBodyBuilder.c as ArrayList<String>)
                                )
                                return chain.a(newRequest.a())
                            } catch (e: Exception) {
                                Log.e("RetrofitX-FieldSignature", "Failed to patch extension to the request", e)
                                return chain.a(originalRequest)
                            }
                        }
                    }
                }
            }
            4 -> {
                // Replaces each form value by its Base64 form with swapped letter case
                val originalRequest = chain.e
                val method = RequestUtils.invocationMethod(originalRequest)
                if (method != null && method.getAnnotation(FieldsCaseReverse::class.java) != null) {
                    Log.d("RetrofitX-FieldsCaseReverse", "Processing fields case reversing")

                    val body = originalRequest.d
                    if (body is m_2) {
                        val safeBody = body
                        val newNames = mutableListOf<String>()
                        val newValues = mutableListOf<String>()

                        val size = safeBody.a.size
                        for (i in 0 until size) {
                            val originalFieldValue = safeBody.e(i)

                            // Example: "ab" gives the UTF-8 bytes 61 62, then Base64 "YWI=", then
                            // "ywi=" after swapping case. Digits, '+', '/' and '=' stay as they
                            // are.
                            val base64Value = Base64.encodeToString(originalFieldValue.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                            val finalFieldValue = base64Value.map {
                                if (it.isLowerCase()) it.toString().uppercase()
                                else if (it.isUpperCase()) it.toString().lowercase()
                                else it
                            }.joinToString("")

                            val originalFieldName = safeBody.d(i)
                            if (originalFieldName == null) {
                                throw NullPointerException("name == null")
                            }
                            if (finalFieldValue == null) {
                                throw NullPointerException("value == null")
                            }
                            // Every field is rewritten and none is skipped. Names keep their text
                            // apart from this step.
                            val encodedName = r_2.a(originalFieldName, 0, originalFieldName.length, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true)
                            val encodedValue = r_2.a(finalFieldValue, 0, finalFieldValue.length, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true)

                            newNames.add(encodedName)
                            newValues.add(encodedValue)
                        }

                        val newRequest = originalRequest.a()
                        newRequest.b(originalRequest.b, m_2(newNames, newValues))
                        return chain.a(newRequest.a())
                    }
                }
            }
            5 -> {
                // Signs the JSON body or the JSON held in a wrapped form field
                val originalRequest = chain.e

                val method = RequestUtils.invocationMethod(originalRequest)
                if (method != null) {
                    val anno = method.getAnnotation(JsonWrappedFieldSignature::class.java)
                    if (anno != null) {
                        try {
                            // An empty wrappedField means the whole JSON body is signed. Otherwise
                            // the JSON is read from the form field with that name.
                            val newRequest = if (anno.wrappedField.isEmpty()) {
                                signJsonBody(originalRequest, anno)
                            } else {
                                signWrappedField(originalRequest, anno)
                            }
                            return chain.a(newRequest)
                        } catch (e: Exception) {
                            // As in mode 3, a signing failure falls back to the unmodified
                            // request.
                            Log.e("RetrofitX-JsonWrappedFieldSignature", "Failed to patch extension to the request", e)
                            return chain.a(originalRequest)
                        }
                    }
                }
            }
        }
        return chain.a(chain.e)
    }

    companion object {
        @JvmStatic
        fun isEndToEndHeader(fieldName: String): Boolean {
            // Returns false for the eight hop-by-hop names, compared ignoring case, and true for
            // every other name.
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
        fun stripResponseBody(response: H_2?): H_2? {
            // A null response stays null. A response without a body is returned as the same
            // instance, and otherwise a copy with the body cleared is built.
            var result = response
            if (result != null && result.g != null) {
                val builder = result.d()
                builder.g = null
                result = builder.a()
            }
            return result
        }

        @JvmStatic
        @Throws(EOFException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class, JSONException::class)
        fun signJsonBody(originalRequest: C_2, anno: JsonWrappedFieldSignature): C_2 {
            // A request without a body is passed on unchanged.
            val body = originalRequest.d ?: return originalRequest
            val contentType = body.b()?.a
            // Parameters after ';' are ignored, so "application/json; charset=utf-8" matches. Any
            // other type, or no type at all, leaves the request unchanged.
            val mediaType = if (contentType != null && contentType.indexOf(';') != -1) {
                contentType.substring(0, contentType.indexOf(';'))
            } else {
                contentType
            }
            if (mediaType != "application/json") return originalRequest

            // Buffer the body to read its JSON payload
            val bufferSink = g_2()
            // The body is fully buffered as a string here and later replaced by a new body built
            // from the edited JSON.
            body.c(bufferSink)
            val jsonString = bufferSink.G()

            val jsonObject = JSONObject(jsonString)

            val signedValues = mutableMapOf<String, String>()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Keys that are absent or JSON null are not signed. Values are turned into text
                // with toString(), so 5 becomes "5" and a nested object becomes its compact JSON
                // text.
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

            // put() replaces any existing value under signatureKey. It runs after signing, so the
            // old value is only signed if signatureKey is listed in signedKeys.
            jsonObject.put(anno.signatureKey, signature)

            val newString = jsonObject.toString()
            val newBody = RequestUtils.createBody(newString)
            val newRequest = originalRequest.a()
            newRequest.b(originalRequest.b, newBody)

            return newRequest.a()
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class, JSONException::class)
        fun signWrappedField(originalRequest: C_2, anno: JsonWrappedFieldSignature): C_2 {
            val body = originalRequest.d
            if (body !is m_2) return originalRequest

            val newFormBodyBuilder = e_2(11)
            val size = body.a.size
            var targetDataIndex = -1
            var targetDataValue: String? = null

            // Every field named wrappedField is dropped from its position. Only the last one's
            // value is kept, and it is added back at the end after signing.
            for (i in 0 until size) {
                val field = body.d(i)
                val value = body.e(i)
                if (field == anno.wrappedField) {
                    targetDataIndex = i
                    targetDataValue = value
                } else {
                    newFormBodyBuilder.k(field, value)
                }
            }

            // Without the wrapped field the request goes on unchanged, and the rebuilt builder is
            // discarded.
            if (targetDataIndex == -1 || targetDataValue == null) return originalRequest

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
            // The re-signed JSON replaces the wrapped field as the last form field.
            newFormBodyBuilder.k(anno.wrappedField, newString)

            val newRequest = originalRequest.a()
            newRequest.b(
                originalRequest.b,
                m_2(newFormBodyBuilder.b as ArrayList<String>, newFormBodyBuilder.c as ArrayList<String>)
            )

            return newRequest.a()
        }
    }
}
