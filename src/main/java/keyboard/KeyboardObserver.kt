package keyboard

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches the window's keyboard (IME) insets and reports each change of the keyboard's height,
 * with the window's full height, to the listener set at the time.
 */
class KeyboardObserver(private val activity: Activity?) {
    private var listener: KeyboardListener? = null
    private var height = 0

    fun start() {
        val decorView = activity?.window?.decorView ?: return
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (keyboardHeight != height) {
                height = keyboardHeight
                listener?.onKeyboardHeightChanged(keyboardHeight, view.height)
            }
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    fun setListener(listener: KeyboardListener?) {
        this.listener = listener
    }

    fun close() {
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        listener = null
    }
}
