package app.model

/**
 * Line states; the names are the values of sub_states_type_ws.
 */
enum class ActivationStatus {
    ACTIVE,
    ACTIVATION_PENDING,
    DEACTIVATED_TEMPORARILY,
    UNDEFINED
}
