/*
 * Holds an invoice's file name, which is fixed, and its text content, which can be reassigned.
 */
package melbelia.entity

data class DownloadedInvoice(
    var content : String,
    val filename : String
)
