package app.navigation

import event.Event

/**
 * Change to a toolbar menu item.
 */
class ToolbarItemEvent : Event()
