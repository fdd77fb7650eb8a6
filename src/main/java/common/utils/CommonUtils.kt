/*
 * Small platform helpers: HTML to styled text, copying plain text to the clipboard, short toasts
 * and a share chooser for plain text.
 */
package common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.widget.Toast
import androidx.core.text.HtmlCompat

object CommonUtils {
    fun toDisplayText(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun copyToClipboard(context: Context?, text: String) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("note", text))
    }

    fun showToast(context: Context?, text: String?) {
        // A null context shows nothing.
        context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }

    fun shareText(context: Context, title: String?, text: String) {
        // A plain-text send, wrapped in a chooser with the given title.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, title))
    }
}
