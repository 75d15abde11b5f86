package app.usecase

/**
 * Transfers the given points and reports whether the backend accepted it.
 */
interface SendMgmTransferUseCase {
    suspend operator fun invoke(points: Float): Boolean
}
