package app.usecase

interface MgmPointExchangeRepository {
    /**
     * The msisdn and the points share a type, so swapping them still compiles.
     */
    suspend fun mgmPointExchange(mgmType: Int, msisdn: Long, points: Long): Boolean
}
