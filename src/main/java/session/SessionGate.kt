package session

/**
 * One-shot flags of the current session: each dialog they guard is shown at most once until the
 * flow that raises the flag runs again.
 */
object SessionGate {
    private var allowed = false
    private var pending = false

    /** Netflix was just activated: home shows the confirmation once. */
    var showNetflixActivatedDialog = false

    /** A Netflix activation is waiting for the user: home shows the help sheet once. */
    var showNetflixActivationHelp = false

    /** Starting a flow (log in, a tariff change) lets its confirmation and pending dialogs show once. */
    fun setActive(value: Boolean) {
        allowed = value
        pending = value
    }

    fun isAllowed(): Boolean = allowed

    fun setAllowed(value: Boolean) {
        allowed = value
    }

    fun isPending(): Boolean = pending

    fun setPending(value: Boolean) {
        pending = value
    }
}
