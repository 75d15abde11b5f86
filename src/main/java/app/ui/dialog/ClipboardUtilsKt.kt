/*
 * Copies plain text to the system clipboard under the given label and, only when called from
 * MainActivity, shows a top toast confirming it.
 */
package app.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import melbelia.presentation.features.MainActivity

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    (this as? MainActivity)?.showTopToast("$label copiado al portapapeles")
}
