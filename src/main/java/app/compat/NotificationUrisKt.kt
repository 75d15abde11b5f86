/*
 * Static helpers read and set a cursor's notification URIs; the reader turns a null platform
 * result into an empty list for callers.
 */
package app.compat

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object NotificationUris {
    @JvmStatic
    fun getNotificationUrisCompat(cursor: Cursor): List<Uri> = cursor.notificationUris ?: emptyList()

    @JvmStatic
    fun setNotificationUrisCompat(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }
}
