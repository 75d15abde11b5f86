package app.usecase

/**
 * Sends the given points to the piggy bank and reports whether the backend accepted it.
 */
interface SendMgmPointsToPiggybankUseCase {
    suspend operator fun invoke(points: Float): Boolean
}
