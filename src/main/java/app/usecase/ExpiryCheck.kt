package app.usecase

interface ExpiryCheck {
    /**
     * The result depends on both key and time; the unit of time is fixed by implementations.
     */
    suspend operator fun invoke(key: String, time: Long): Boolean
}
