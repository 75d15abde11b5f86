package app.usecase

/**
 * Sends the given points to the bag and reports whether the backend accepted it.
 */
interface SendMgmPointsToBagUseCase {
    suspend operator fun invoke(points: Float): Boolean
}
