package input

import android.view.View

/**
 * Takes the click on an input row's icon.
 */
interface InputClickHandler {
    fun onClick(view: View)
}
