/*
 * Looks up the display name stored for a phone number through the Android contacts provider's
 * phone-lookup filter URI. The query runs inside withContext(Dispatchers.IO), so callers suspend
 * instead of blocking.
 */
package app.usecase2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import app.usecase.ContactNameLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melbelia.entity.base.AppUseCase

class ContactNameUseCase : AppUseCase(), ContactNameLoader {

    override suspend fun loadContactName(ctx: Context, phoneNumber: String): String = withContext(Dispatchers.IO) {
        var contactName = ""
        try {
            val contentResolver: ContentResolver = ctx.contentResolver
            // Uri.encode escapes characters such as '+' or spaces, so the number becomes a single
            // path segment of the filter URI.
            val uri: Uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
            )
            val cursor = contentResolver.query(
                uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null, null, null
            )
            // A null cursor returns an empty string. No matching row, a missing column, or any
            // caught exception also leaves the result empty.
            cursor?.let {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                    if (columnIndex > -1) {
                        contactName = cursor.getString(columnIndex)
                    }
                }
                if (!cursor.isClosed) cursor.close()
            } ?: return@withContext ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext contactName
    }
}
