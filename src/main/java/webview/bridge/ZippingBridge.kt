/*
 * Serves as a JavaScript bridge for a WebView shown in a bottom sheet. When the page calls
 * openScreen with a screen id, it sends a promotion-selection analytics event, dismisses the
 * sheet, and navigates to that screen once the dismissal completes.
 */
package webview.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.format.navigateTo
import melbelia.presentation.features.MainActivity

class ZippingBridge(
    var activity: Activity,
    private var bottomSheetDialog: BottomSheetDialog?,
    view: WebView?
) {

    private var webview: WebView? = view

    /**
     * Methods marked JavascriptInterface run on a WebView background thread, so UI work is posted
     * with runOnUiThread.
     */
    @JavascriptInterface
    fun openScreen(screenID: String) {
        val normalizedScreenId = normalizeScreenId(screenID)
        val itemName = "zipping_$normalizedScreenId"
        // Analytics uses the normalized id, while navigation uses the raw screenID; the activity
        // argument is null when the host is not a MainActivity.
        AnalyticsTracker.sendSelectPromotionEvent(itemName, normalizedScreenId, activity as? MainActivity)

        // The listener is set before dismissing so that navigation follows the close; when no
        // sheet is held, neither dismissal nor navigation happens.
        bottomSheetDialog?.setOnDismissListener { onSheetDismissed(screenID) }
        activity.runOnUiThread {
            dismissSheet()
        }
    }

    /**
     * Turns the screen id into a lowercase key with runs of other characters replaced by '_',
     * falling back to "zipping_popup" when nothing is left.
     */
    private fun normalizeScreenId(screenId: String): String {
        // Example: " Promo Page! " becomes "promo page!", then "promo_page_", then "promo_page",
        // giving item name "zipping_promo_page"; an input such as "!!!" ends up empty and falls
        // back to "zipping_popup".
        val withoutSpaces = screenId.trim().lowercase()
            .replace(Regex("[^a-z0-9]+"), "_")
            .trim('_')

        return withoutSpaces.takeUnless { it.isBlank() } ?: "zipping_popup"
    }

    private fun onSheetDismissed(screenID: String) {
        activity.runOnUiThread { openPopup(screenID) }
    }

    /**
     * Passes the screen id to navigateTo unchanged.
     */
    protected fun openPopup(screenID: String) {
        activity.navigateTo(screenID)
    }

    protected fun dismissSheet() {
        bottomSheetDialog?.dismiss()
    }
}
