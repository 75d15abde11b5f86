package app.usecase

interface MgmPointExchangeRepository {
    /**
     * The two long ids follow points and share a type, so swapping them still compiles.
     */
    suspend fun mgmPointExchange(points: Int, firstId: Long, secondId: Long): Boolean
}
