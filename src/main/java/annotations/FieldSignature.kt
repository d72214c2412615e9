package annotations

import crypto.CryptoProtocol
import kotlin.reflect.KClass

/**
 * Signs the form fields whose parameters carry SignedField; the signature is sent as the form
 * field signatureField. Read by SignatureInterceptor mode 3.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldSignature(val cryptoProtocol: KClass<out CryptoProtocol>, val signatureField: String)
