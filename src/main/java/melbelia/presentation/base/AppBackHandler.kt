package melbelia.presentation.base

/**
 * Host activity that runs the back navigation when a view model asks for it.
 */
interface AppBackHandler {
    fun handleBackPress(): Boolean
}
