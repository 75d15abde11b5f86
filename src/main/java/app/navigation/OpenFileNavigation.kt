package app.navigation

import android.net.Uri
import event.Event

/**
 * File to open with another app.
 */
class OpenFileNavigation(val uri: Uri) : Event()
