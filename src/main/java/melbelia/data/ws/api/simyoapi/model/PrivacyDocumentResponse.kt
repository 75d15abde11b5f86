/*
 * Turns a privacy document reply into a DownloadedInvoice made of text content plus the file name,
 * where the content field may arrive in several JSON shapes. map() tests the shape of content in
 * turn: null or an empty array gives an empty string, and a single primitive is used as its
 * string. An array made only of numbers is packed into bytes and Base64-encoded. Any other array
 * joins its primitive elements.
 */
package melbelia.data.ws.api.simyoapi.model

import android.util.Base64

import com.google.gson.JsonElement

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.DownloadedInvoice

data class PrivacyDocumentResponse(
    val filename: String,
    val content: JsonElement
) : AppApiResponse<DownloadedInvoice>() {

    override fun map(): DownloadedInvoice {
        return DownloadedInvoice(
            if (content.isJsonNull) {
                ""
            } else {
                if (content.isJsonPrimitive) {
                    content.asString
                } else if (content.isJsonArray && content.asJsonArray.size() == 0) {
                    ""
                } else if (content.isJsonArray && content.asJsonArray.all {
                    it.isJsonPrimitive && it.asJsonPrimitive.isNumber
                }
                ) {
                    // An array of numbers holds the raw document bytes
                    val body = content.asJsonArray
                    val byteArray = ByteArray(body.size())

                    // Each number is narrowed by toByte to its low 8 bits, so 255 and -1 both
                    // become the same byte and 256 becomes 0.
                    body.forEachIndexed { index, element ->
                        byteArray[index] = element.asInt.toByte()
                    }

                    // NO_WRAP keeps the Base64 text on one line with no line breaks.
                    Base64.encodeToString(byteArray, Base64.NO_WRAP)
                } else {
                    if (content.isJsonArray) {
                        // A mixed array such as ["ab", 1, {}] joins to "ab1", because
                        // non-primitive elements add nothing.
                        content.asJsonArray
                            .joinToString(separator = "") {
                                if (it.isJsonPrimitive) {
                                    it.asString
                                } else {
                                    ""
                                }
                            }
                    } else {
                        ""
                    }
                }
            },
            filename
        )
    }
}
