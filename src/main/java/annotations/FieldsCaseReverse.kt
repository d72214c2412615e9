package annotations

/**
 * Sends every form value as Base64 with swapped letter case. Read by SignatureInterceptor mode 4,
 * which runs after the signing modes.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FieldsCaseReverse
