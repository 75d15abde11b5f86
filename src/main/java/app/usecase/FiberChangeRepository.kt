package app.usecase

interface FiberChangeRepository {
    /**
     * products and prevProducts share a type, so swapping them still compiles.
     */
    suspend fun changeFiber(msisdn: String, products: List<String>, prevProducts: List<String>?, entitlementId: String?): Boolean
}
