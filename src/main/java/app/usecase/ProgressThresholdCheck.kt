package app.usecase

/**
 * Its shape matches the other threshold checks, so only the interface type tells them apart.
 */
interface ProgressThresholdCheck {
    suspend operator fun invoke(value: Float): Boolean
}
