package annotations

/**
 * Marks a form field parameter whose value feeds the FieldSignature of its method.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SignedField
