package app.model

/**
 * SIM formats; [value] is the sim_type of a subscription.
 */
enum class SimType(val value: String) {
    ESIM("ESIM"),
    MICRO_SIM("MICRO_SIM"),
    NANO_SIM("NANO_SIM");

    val code: String get() = value
}
