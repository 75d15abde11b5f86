/*
 * Invoice with non-null file name and content, built from the DTO by its map extension.
 */
package melbelia.entity

data class DownloadedInvoiceNew(
    val filename : String,
    val content : String
)
