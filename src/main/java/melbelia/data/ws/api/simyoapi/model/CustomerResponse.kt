/*
 * Reads the customer_id JSON field and maps it into a Customer entity. When the field is absent,
 * the Customer holds null.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Customer

data class CustomerResponse(
    @SerializedName("customer_id") val customerId: String? = null
) : AppApiResponse<Customer>() {
    override fun map(): Customer =
        Customer(customerId)
}
