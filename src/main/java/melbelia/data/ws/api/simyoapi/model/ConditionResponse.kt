/*
 * Carries a conditions block from the API and maps it to a Condition entity, copying the title and
 * link label as they are.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Condition

data class ConditionResponse(
    val title: String? = null,
    @SerializedName("link_label") val linkLabel: String? = null,
    val conditions: List<String?>? = null
) : AppApiResponse<Condition>() {

    /**
     * Null entries are dropped, so ["a", null] becomes ["a"], but a null list stays null.
     */
    override fun map() = Condition(
        title = title,
        linkLabel = linkLabel,
        conditions = conditions?.filterNotNull()
    )
}
