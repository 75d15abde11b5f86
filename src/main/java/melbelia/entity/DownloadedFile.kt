/*
 * Holds a progress count and a file path on top of AppEntity.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * The class is open so it can be subclassed, and both properties have defaults: progress 0 and
 * path "".
 */
open class DownloadedFile(val progress: Int = 0, val path: String = "") : AppEntity() {

    companion object {
        /**
         * Compile-time constant, read as DownloadedFile.MAX_PERCENTAGE.
         */
        const val MAX_PERCENTAGE = 100
    }
}
