package app.navigation

import event.Event

/**
 * Shows or hides the toolbar title or back button.
 */
class ToolbarEvent(val action: Action) : Event() {
    enum class Action { SHOW_TITLE, HIDE_TITLE, SHOW_BACK_BUTTON, HIDE_BACK_BUTTON }
}
