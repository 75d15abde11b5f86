/*
 * Event asking to finish, with an animation flag and an optional animation block.
 */
package app.navigation

import event.Event

class FinishNavigation(
    val animated: Boolean,
    val finishAnimationBlock : (() -> Unit)? = null
    ) : Event()
