package app.realname

/** Outcome of a real-name registration, shown by RealNameRegisterActivity. */
sealed class RealNameResult

/** Refused; idCardExists picks the "ID already used" message over the generic one. */
data class RealNameFailure(val idCardExists: Boolean) : RealNameResult()

/** Registered; skipNotice (an adult) skips the minor's protection notice. */
data class RealNameSuccess(val skipNotice: Boolean) : RealNameResult()
