/*
 * Wraps a PersonalDataInvoicePaperRQDTO in the single snake_case property personal_data.
 */
package melbelia.entity

data class UpdateInvoicePaperRQDTO(val personal_data: PersonalDataInvoicePaperRQDTO)
