package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the Play Store app, or its web page when no store app handles it.
 */
fun launchGooglePlay(context: Context, packageName: String) {
    openFirst(
        context,
        "market://details?id=$packageName",
        "https://play.google.com/store/apps/details?id=$packageName"
    )
}

/**
 * Opens the app's page in AppGallery, or webUrl when AppGallery is not installed.
 */
fun launchAppGallery(context: Context, packageName: String, webUrl: String) {
    openFirst(context, "appmarket://details?id=$packageName", webUrl)
}

private fun openFirst(context: Context, storeUri: String, webUrl: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
