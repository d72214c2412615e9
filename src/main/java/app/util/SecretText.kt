package app.util

/**
 * Masks an id for the log: the first and last 3 characters stay, the rest becomes "****"
 * ("1234567890" gives "123****890"); ids of 6 characters or less become "****".
 */
fun String.encodeToSecret(): String =
    if (length <= 6) "****" else replaceRange(3, length - 3, "****")
