package app.usecase

interface VisibilityThresholdCheck {
    /**
     * Has the same float-to-Boolean shape as the Ratio and Progress checks.
     */
    suspend operator fun invoke(value: Float): Boolean
}
