/*
 * Holds a set of privacy and communication consent flags, each a nullable Boolean that defaults to
 * null, so an unset answer stays distinct from false.
 */
package melbelia.entity

data class PrivacyAndCommunicationsResponseItem(
    val allow_data_navigation: Boolean? = null,
    val receive_third_communications: Boolean? = null,
    val give_data_orange_group: Boolean? = null,
    val allow_create_commercial_profile: Boolean? = null,
    val lines_published: Boolean? = null,
    val allow_data_guides_commercial: Boolean? = null,
    val allow_commercial_communications: Boolean? = null,
    val allow_assignment_data_other_entities: Boolean? = null
)
