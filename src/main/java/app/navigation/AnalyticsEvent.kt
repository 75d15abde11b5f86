package app.navigation

import event.Event

/**
 * Analytics hit from a view model.
 */
class AnalyticsEvent : Event()
