package melbelia.presentation.features.webview

import app.ui.dialog.showDialogAppRating

/**
 * Requests the app rating if the cooldown has elapsed.
 */
class RatingPrompt(
    private val fragment: WebviewFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.getViewModel()

        // When the cooldown has not elapsed, nothing happens and the user stays put.
        if (viewModel.checkLastRatingElapsedTime()) {
            fragment.showDialogAppRating()
        }
    }
}
