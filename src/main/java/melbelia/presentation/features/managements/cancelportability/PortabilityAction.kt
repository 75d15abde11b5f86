package melbelia.presentation.features.managements.cancelportability

import melbelia.entity.Portability

/**
 * Represents the state of the view once the selected subscription has been verified.
 *
 */
sealed class PortabilityAction {

    /**
     * Represents a state of the UI that is viable to cancel a certain portability.
     *
     * @property msisdn to cancel
     */
    data class Cancelable(val msisdn: String, val portability: Portability) : PortabilityAction()

    /**
     * Represents a state of the UI that the selected MSISDN already has a
     * cancellation in progress.
     *
     * @property msisdn with cancellation in progress
     */
    data class CancellationInProgress(val msisdn: String, val portability: Portability) : PortabilityAction()

    /**
     * Represents a state of the UI that this portability option is not applicable
     *
     */
    object NotApplicable : PortabilityAction()

    /**
     * Represents a state of the UI that there is no portability viable to cancel.
     *
     */
    object Unavailable : PortabilityAction()
}
