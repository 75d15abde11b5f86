package app.usecase

/**
 * Its shape matches the other threshold checks, so only the interface type tells them apart.
 */
interface RatioThresholdCheck {
    suspend operator fun invoke(value: Float): Boolean
}
