/*
 * Static wrappers let Java callers read a cursor's notification URI and the activity manager's
 * low-RAM flag.
 */
package app.compat

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

object ContentSystem {
    @JvmStatic
    fun getNotificationUriCompat(cursor: Cursor): Uri = cursor.notificationUri

    @JvmStatic
    fun isLowRamDeviceCompat(activityManager: ActivityManager): Boolean = activityManager.isLowRamDevice
}
