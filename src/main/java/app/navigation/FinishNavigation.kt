package app.navigation

import event.Event
import p6.a_2

/**
 * Event to finish; finishAnimationBlock defaults to null when not supplied.
 */
class FinishNavigation(
    val animated: Boolean,
    val finishAnimationBlock : a_2? = null
    ) : Event()
