package billing.consumption

/**
 * One usage line of an additional-consumption section: its amount and how many records it sums.
 */
data class ConsumptionUsage(
    val amount: Double?,
    val count: Long?
)
