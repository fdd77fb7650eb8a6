package util

/**
 * Emptiness as the screens read it: null, an empty text and the number 0 count as empty.
 */
object ObjectUtils {
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Number -> value.toDouble() == 0.0
        else -> false
    }
}
