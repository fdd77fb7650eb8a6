package dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * One modal progress dialog for each tag, shown until that tag is dismissed.
 */
object ProgressDialogManager {
    private val dialogs = HashMap<String, Dialog>()

    fun show(context: Context?, tag: String, style: Int) {
        context ?: return
        dismiss(tag)
        dialogs[tag] = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismiss(tag: String) {
        dialogs.remove(tag)?.dismiss()
    }
}
