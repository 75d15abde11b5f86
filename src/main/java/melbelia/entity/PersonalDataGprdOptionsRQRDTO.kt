/*
 * Holds optional consent flags that Gson maps to and from JSON. Gson writes each flag under its
 * snake_case name, and when reading it also accepts the camelCase name given as the alternate.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable Boolean that defaults to null. A key missing from the JSON, or left
 * out at construction, stays null rather than false, so callers can tell an unset choice from a
 * refusal.
 */
data class PersonalDataGprdOptionsRQRDTO(
    @SerializedName("allow_data_navigation", alternate = ["allowDataNavigation"])
    val allowDataNavigation: Boolean? = null,
    @SerializedName("receive_third_communications", alternate = ["receiveThirdCommunications"])
    val receiveThirdCommunications: Boolean? = null,
    @SerializedName("give_data_orange_group", alternate = ["giveDataOrangeGroup"])
    val giveDataOrangeGroup: Boolean? = null,
    @SerializedName("allow_create_commercial_profile", alternate = ["allowCreateCommercialProfile"])
    val allowCreateCommercialProfile: Boolean? = null,
    @SerializedName("lines_published", alternate = ["linesPublished"])
    val linesPublished: Boolean? = null,
    @SerializedName("allow_data_guides_commercial", alternate = ["allowDataGuidesCommercial"])
    val allowDataGuidesCommercial: Boolean? = null,
    @SerializedName("allow_commercial_communications", alternate = ["allowCommercialCommunications"])
    val allowCommercialCommunications: Boolean? = null,
    @SerializedName("allow_assignment_data_other_entities", alternate = ["allowAssignmentDataOtherEntities"])
    val allowAssignmentDataOtherEntities: Boolean? = null
)
