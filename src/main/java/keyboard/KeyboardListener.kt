/*
 * Receives the keyboard's new height, 0 once it hides, together with the window's full height
 * whenever that height changes.
 */
package keyboard

interface KeyboardListener {
    fun onKeyboardHeightChanged(height: Int, fullHeight: Int)
}
