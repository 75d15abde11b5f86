/*
 * Gson-mapped invoice payload whose two fields default to null when the JSON leaves out "filename"
 * or "content".
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class DownloadedInvoiceDTO(
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("content")
    val content: String? =null
)
