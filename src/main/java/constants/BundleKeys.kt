/*
 * Fixed key strings that screens use to pass a result code, a note and a new note in bundles.
 */
package constants

object BundleKeys {
    fun resultCodeKey() = "resultCode"

    fun noteInfoKey() = "noteInfo"

    fun newNoteInfoKey() = "newNoteInfo"
}
