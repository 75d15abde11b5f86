/*
 * Uses the view model's elapsed-time check to choose between showing the after-buy rating prompt
 * and navigating to the Tienda screen.
 */
package melbelia.presentation.features.webview

import app.ui.dialog.showAppRatingAfterBuy
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults

class RatingCheck(
    private val fragment: WebviewFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.getViewModel()

        if (viewModel.checkLastRatingElapsedTime()) {
            fragment.showAppRatingAfterBuy()
        } else {
            fragment.navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
        }
    }
}
