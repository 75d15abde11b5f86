/*
 * Reads metadata, raw bytes or Base64 text from content URIs, and turns a File into a FileProvider
 * URI. Metadata lookups go through getFileInfo, which reads one column of the first query row.
 * Byte lookups go through obtenerBytesDeUri, which opens the stream, drains it and closes it.
 * Missing rows, missing streams and read failures come back as null.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Writes only the first length bytes of each 1024-byte chunk, so a short last read adds no stale
 * data; the caller must close the stream.
 */
fun readAllBytes(inputStream: InputStream): ByteArray {
    val buffer = ByteArrayOutputStream()
    val chunk = ByteArray(1024)
    var length: Int
    while (inputStream.read(chunk).also { length = it } != -1) {
        buffer.write(chunk, 0, length)
    }
    return buffer.toByteArray()
}

fun File.toContentUri(context: Context): Uri = FileProvider.getUriForFile(context, "com.melbelia.provider", this)

fun Uri.fullPath(context: Context, projectionName: String): String? {
    return getFileInfo(context, projectionName, arrayOf(projectionName))
}

/**
 * The return inside runCatching leaves getFileInfo at once with the column value. A failed query
 * or read gives null, and so do a null cursor and an empty cursor.
 */
@SuppressLint("Recycle", "Range")
@Suppress("SameParameterValue")
fun Uri.getFileInfo(
    context: Context,
    field: String = OpenableColumns.DISPLAY_NAME,
    projection: Array<String>? = null,
): String? {
    // The cursor is closed whether or not a row was found
    val cursor = runCatching {
        context.contentResolver.query(this, projection, null, null, null)?.also {
            if (it.moveToFirst()) {
                try {
                    return it.getString(it.getColumnIndex(field))
                } finally {
                    it.close()
                }
            }
        }
    }.getOrElse { return null } ?: return null
    cursor.close()
    return null
}

/** Returns the display name with its extension replaced by the MIME subtype, if a type is known. */
fun Uri.getFileName(context: Context): String? {
    // Example: the name "photo.backup.jpg" with type "image/png" gives "photo.png", because the
    // name is cut at its first dot and the extension is whatever follows the slash.
    val fileName = this.getFileInfo(context) ?: return null
    val fileNameMime = this.getFileType(context) ?: return fileName
    var fileNameShort = fileName
    if (fileName.contains(".")) {
        fileNameShort = fileName.substring(0, fileName.indexOf("."))
    }
    return fileNameShort + "." + fileNameMime.substring(fileNameMime.indexOf("/") + 1)
}

fun Uri.getFileSize(context: Context): String? {
    return this.getFileInfo(context, OpenableColumns.SIZE)
}

fun Uri.getFileType(context: Context): String? {
    return context.contentResolver.getType(this)
}

fun obtenerBytesCodificadosEnBase64(context: Context, uri: Uri): String? {
    val inputData = obtenerBytesDeUri(context, uri) ?: return null
    return Base64.encodeToString(inputData, Base64.DEFAULT)
}

fun obtenerBytesDeUri(context: Context, uri: Uri): ByteArray? {
    var inputStream: InputStream? = null
    try {
        inputStream = context.contentResolver.openInputStream(uri) ?: return null
        return readAllBytes(inputStream)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        inputStream?.close()
    }
    return null
}

fun obtenerBytesYTipoDeContenido(context: Context, uri: Uri): Pair<ByteArray, String?>? {
    val bytes = obtenerBytesDeUri(context, uri)
    if (bytes == null) {
        return null
    }
    // An unknown type becomes an empty string, so the second element is never null.
    val contentType = context.contentResolver.getType(uri) ?: ""
    return Pair(bytes, contentType)
}

fun obtenerBytesYTipoDeContenidoCodificadosEnBase64(context: Context, uri: Uri): Pair<String, String>? {
    val bytes = obtenerBytesCodificadosEnBase64(context, uri)
    if (bytes == null) {
        return null
    }
    val contentType = context.contentResolver.getType(uri) ?: ""
    return Pair(bytes, contentType)
}
