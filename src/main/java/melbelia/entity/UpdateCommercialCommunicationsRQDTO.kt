/*
 * Wraps a CommercialCommunicationsRQDTO in the single snake_case property
 * privacy_and_communications.
 */
package melbelia.entity

data class UpdateCommercialCommunicationsRQDTO(val privacy_and_communications: CommercialCommunicationsRQDTO)
