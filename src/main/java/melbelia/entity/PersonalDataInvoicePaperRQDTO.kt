/*
 * Holds msisdn and two paper-invoice flags as a non-null request body.
 */
package melbelia.entity

data class PersonalDataInvoicePaperRQDTO(
    val msisdn: String,
    val invoice_paper: Boolean,
    val invoice_paper_hw: Boolean
)
