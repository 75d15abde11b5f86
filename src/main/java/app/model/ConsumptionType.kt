package app.model

/**
 * Consumption kinds; the name is sent to the consumptions API.
 */
enum class ConsumptionType {
    DATA,
    VOICE,
    MESSAGE
}
