package app.navigation

import event.Event

/**
 * Error notice from a view model.
 */
class ErrorEvent : Event()
