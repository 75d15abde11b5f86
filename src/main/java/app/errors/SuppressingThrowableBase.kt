/*
 * Records a suppressed exception through the native Throwable.addSuppressed when the SDK level,
 * read by reflection, is at least 19, and otherwise hands it to the base class implementation.
 */
package app.errors

import app.platform.PlatformThrowableBase

abstract class SuppressingThrowableBase : PlatformThrowableBase() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (BuildVersion.isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object BuildVersion {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        val sdkVersion = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
        } catch (ex: Throwable) {
            null
        }.takeIf { it != null && it > 0 }

        fun isSdkAtLeast(version: Int): Boolean {
            val sop = sdkVersion
            // A null level (field missing, unreadable or not positive) counts as new enough, so
            // the native call is used.
            return sop == null || sop >= version
        }
    }
}
