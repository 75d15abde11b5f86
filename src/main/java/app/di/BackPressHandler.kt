package app.di

/**
 * A screen that may take the back press itself; returns true when it did.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
