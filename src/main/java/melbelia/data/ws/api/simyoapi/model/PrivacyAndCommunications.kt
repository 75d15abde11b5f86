/*
 * Holds a user's privacy and communication consent choices as eight yes/no flags, each read by
 * Gson from the JSON key named in its annotation, which here matches the property name.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

/**
 * Every flag is a non-null Boolean with no default value, so building one in code needs all eight
 * values given.
 */
data class PrivacyAndCommunications(
    @SerializedName("allow_assignment_data_other_entities")
    val allow_assignment_data_other_entities: Boolean,
    @SerializedName("allow_commercial_communications")
    val allow_commercial_communications: Boolean,
    @SerializedName("allow_create_commercial_profile")
    val allow_create_commercial_profile: Boolean,
    @SerializedName("allow_data_guides_commercial")
    val allow_data_guides_commercial: Boolean,
    @SerializedName("allow_data_navigation")
    val allow_data_navigation: Boolean,
    @SerializedName("give_data_orange_group")
    val give_data_orange_group: Boolean,
    @SerializedName("lines_published")
    val lines_published: Boolean,
    @SerializedName("receive_third_communications")
    val receive_third_communications: Boolean,
)
