/*
 * Wraps a single PersonalData value, stored under the property name personal_data.
 */
package melbelia.entity

data class EmailAddressData(
    val personal_data: PersonalData
)
