/*
 * Wraps a PersonalDataLanguageRQDTO under personal_data, the same property name the invoice-paper
 * wrapper uses.
 */
package melbelia.entity

data class UpdateWrittenLanguageRQDTO(val personal_data: PersonalDataLanguageRQDTO)
