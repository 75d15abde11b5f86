/*
 * Loads the androidx.graphics.path native library when the companion object first initializes.
 */
package graphics.path

abstract class PathNative {
    companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
