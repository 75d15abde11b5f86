/*
 * Groups a customer's privacy and communication consent choices.
 */
package melbelia.entity

/**
 * Each flag is a nullable Boolean that defaults to null, so an unset choice stays distinct from
 * false.
 */
data class PrivacyAndCommunicationsInfo(
    val allowDataNavigation:Boolean?    = null,
    val receiveThirdCommunications:Boolean? = null,
    val giveDataOrangeGroup:Boolean?    = null,
    val allowCreateCommercialProfile:Boolean?   = null,
    val linesPublished:Boolean? = null,
    val allowDataGuidesCommercial:Boolean?  = null,
    val allowCommercialCommunications:Boolean?  = null,
    val allowAssignmentDataOtherEntities:Boolean?  = null
)
