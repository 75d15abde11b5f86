package utils

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Decodes a Base64 PDF into the app's cache folder and returns the file's path. The same name is
 * reused, so each call replaces the previous file.
 */
suspend fun writeBase64PdfToCacheFile(context: Context, base64: String): String = withContext(Dispatchers.IO) {
    val file = File(context.cacheDir, "document.pdf")
    file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
    file.absolutePath
}
