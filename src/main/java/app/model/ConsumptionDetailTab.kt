package app.model

/**
 * Tabs of the consumption detail screen.
 */
enum class ConsumptionDetailTab(val index: Int) {
    CONSUMPTION_DETAIL_DATA(0),
    CONSUMPTION_DETAIL_VOICE(1),
    CONSUMPTION_DETAIL_MESSAGES(2)
}
