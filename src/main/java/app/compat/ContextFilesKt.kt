/*
 * Static helper that returns the context's directory for files excluded from backup.
 */
package app.compat

import android.content.Context
import java.io.File

object ContextFiles {
    @JvmStatic
    fun getNoBackupFilesDirCompat(context: Context): File = context.noBackupFilesDir
}
