/*
 * Converts a DTO into the non-null model by replacing each missing field with an empty string.
 */
@file:JvmName("DownloadedInvoiceNewKt")

package melbelia.entity

fun DownloadedInvoiceDTO.map() = DownloadedInvoiceNew(
    filename = this.filename ?: "",
    content = this.content ?: ""
)
