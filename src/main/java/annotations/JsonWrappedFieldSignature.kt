package annotations

import crypto.CryptoProtocol
import kotlin.reflect.KClass

/**
 * Signs the signedKeys of a JSON object and puts the signature under signatureKey: the JSON body
 * itself when wrappedField is empty, else the JSON held in the form field wrappedField. Read by
 * SignatureInterceptor mode 5.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonWrappedFieldSignature(
    val cryptoProtocol: KClass<out CryptoProtocol>,
    val signatureKey: String,
    val signedKeys: Array<String>,
    val wrappedField: String = ""
)
