package app.navigation

import event.Event

/**
 * Turns the screen's refresh indicator on or off.
 */
class RefreshCommand(val refreshing: Boolean) : Event()
