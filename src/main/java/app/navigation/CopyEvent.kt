package app.navigation

import android.content.ClipData
import event.Event

/**
 * Clip to put on the clipboard.
 */
class CopyEvent(val data: ClipData?) : Event()
