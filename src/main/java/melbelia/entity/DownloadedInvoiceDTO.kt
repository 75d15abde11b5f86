package melbelia.entity

import q5.c_2

/**
 * Both fields default to null, so either can be absent.
 */
data class DownloadedInvoiceDTO(
    @c_2("filename")
    val filename: String? = null,
    @c_2("content")
    val content: String? =null
)
