/*
 * Collects candidate intents for obtaining an image from the camera, a content browser filtered by
 * MIME type, or the media-store image picker. It then combines them into one chooser intent. Each
 * chainable add method passes its intent through resolveIntents and appends the results to
 * intents. addCameraIntent also records the capture target in fileUri so the caller can find the
 * image afterwards.
 */
package app.format

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.ui.dialog.toContentUri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImagePickerIntentBuilder(
    val context: Context,
    private val pickerTitle: Int?,
    val directIntentsOnly: Boolean = true,
) {

    var intents = mutableListOf<Intent>()
    var fileUri: Uri? = null

    /**
     * Names the file after the current local time to the second and places it in the external
     * cache directory; the !! throws when that directory is unavailable.
     */
    fun createImageFile(context: Context): File = SimpleDateFormat(
        "yyyyMMdd_HHmmss",
        Locale.getDefault(),
    )
        .format(Date())
        .let { timeStamp ->
            File(
                context.externalCacheDir!!,
                "camera_$timeStamp.jpg",
            )
        }


    fun addCameraIntent() = apply {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).let {
            it.putExtra("return-data", true)
            // The URI made from the new file goes into both fileUri and EXTRA_OUTPUT, the location
            // the capture activity is asked to write to.
            createImageFile(context).toContentUri(context).let { contentUri ->
                fileUri = contentUri
                it.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
            }
            intents.addAll(resolveIntents(it))
        }
    }

    /**
     * build consumes state: it removes the last intent from intents, so a second call builds from
     * one intent fewer. With nothing added it returns null, and a null pickerTitle gives the
     * chooser no title.
     */
    fun build(): Intent? = if (intents.size > 0) {
        intents.removeAt(intents.size - 1).let {
            Intent.createChooser(
                it,
                this.pickerTitle?.let(context::getString),
            ).apply {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intents.toTypedArray(),
                )
            }
        }
    } else {
        null
    }

    fun addGetContentIntent(
        docType: String,
        mimeTypes: Array<String>,
    ) = apply {
        Intent(Intent.ACTION_GET_CONTENT).let {
            it.type = docType
            it.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intents.addAll(resolveIntents(it))
        }
    }

    fun addPickIntent() = apply {
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ).let {
            intents.addAll(resolveIntents(it))
        }
    }

    // Uses the intent as is when directIntentsOnly is set, otherwise one copy per resolving activity.
    fun resolveIntents(intent: Intent): List<Intent> =
        mutableListOf<Intent>().let { intentList ->
            if (directIntentsOnly) {
                intentList.add(intent)
            } else {
                context.packageManager.queryIntentActivities(intent, 0).forEach { res ->
                    Intent(intent).apply {
                        setPackage(res.activityInfo.packageName)
                        intentList.add(this)
                    }
                }
            }
            intentList
        }
}
