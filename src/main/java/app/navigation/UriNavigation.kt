/*
 * Event requesting navigation to a Uri with an optional type string.
 */
package app.navigation

import android.net.Uri
import event.Event

class UriNavigation(
    val uri: Uri,
    val type: String?
) : Event()
