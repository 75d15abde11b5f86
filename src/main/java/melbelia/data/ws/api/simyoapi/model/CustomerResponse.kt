package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Customer

data class CustomerResponse(
    @c_2("customer_id") val customerId: String? = null
) : AppApiResponse<Customer>() {
    /**
     * customerId may be null and is passed on to Customer unchanged.
     */
    override fun map(): Customer =
        Customer(customerId)
}
