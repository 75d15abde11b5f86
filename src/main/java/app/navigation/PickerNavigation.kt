package app.navigation

import androidx.annotation.StringRes
import event.Event

/**
 * Asks the activity to pick a file from the sources in pickerTypes; the result comes back with
 * requestCode.
 */
class PickerNavigation(
    private val requestCode: Int,
    private val pickerTypes: Array<PickerType>,
    private val fileType: String,
    private val mimeTypes: Array<String>,
    @StringRes val pickerTitle: Int?
) : Event() {
    enum class PickerType { PICTURE_CAMERA, PICTURE_GALLERY, DOCUMENT }

    fun requestCode(): Int = requestCode

    fun options(): List<PickerType> = pickerTypes.toList()

    fun mimeType(): String = fileType

    fun extraMimeTypes(): Array<String> = mimeTypes
}
