package app.navigation

import event.Event

/**
 * Asks the screen to go back to its initial state.
 */
class ResetCommand : Event()
