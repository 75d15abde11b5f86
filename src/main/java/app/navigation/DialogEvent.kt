package app.navigation

import event.Event

/**
 * Dialog request from a view model.
 */
class DialogEvent : Event()
