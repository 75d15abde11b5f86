package app.usecase

import android.content.Context

interface ContactNameLoader {
    /**
     * Needs an Android Context to resolve the name for phoneNumber.
     */
    suspend fun loadContactName(context: Context, phoneNumber: String): String
}
