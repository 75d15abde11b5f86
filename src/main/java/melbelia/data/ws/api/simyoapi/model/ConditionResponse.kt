package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Condition

data class ConditionResponse(
    val title: String? = null,
    @c_2("link_label") val linkLabel: String? = null,
    val conditions: List<String?>? = null
) : AppApiResponse<Condition>() {

    /**
     * Nulls pass through unchanged; both the list and its entries may be null.
     */
    override fun map() = Condition(
        title = title,
        linkLabel = linkLabel,
        conditions = conditions
    )
}
