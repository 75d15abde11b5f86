/*
 * Static helper that attaches the given bundle to a cursor as its extras.
 */
package app.compat

import android.database.Cursor
import android.os.Bundle

object CursorExtras {
    @JvmStatic
    fun setExtrasCompat(cursor: Cursor, extras: Bundle) {
        cursor.setExtras(extras)
    }
}
