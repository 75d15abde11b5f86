/*
 * Shows WebviewPspFragment inside a dialog that back presses and outside taps do not dismiss.
 * onCreateDialog builds the dialog with its layout and background, and hands this dialog's
 * arguments to a new fragment. onStart runs later, once the window exists, and sizes that window.
 */
package app.presentation.hilt

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import melbelia.R
import melbelia.presentation.features.psp.WebviewPspFragment

class WebviewPspDialog : HiltSupportFragmentBase() {

    /**
     * Runs on every start, after onCreateDialog, so the dialog and its window normally exist. If
     * either is null, the dialog keeps its default size.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val displayMetrics = resources.displayMetrics
        // Converts the 12dp side margin to pixels. At density 2.0 that is 24px, so a 1080px-wide
        // screen gives a dialog width of 1080 - 48 = 1032px.
        val horizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            displayMetrics
        ).toInt()
        // The height is a fixed 580dp whatever the screen height, which is 1160px at density 2.0.
        val dialogHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            580f,
            displayMetrics
        ).toInt()
        window.setLayout(
            displayMetrics.widthPixels - horizontalMargin * 2,
            dialogHeight
        )
        window.setGravity(Gravity.CENTER)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.LoadingDialog)
        dialog.setContentView(R.layout.webview_psp_dialog)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_bottom_sheet_background)
        dialog.setCancelable(false)

        // The fragment is added only on first creation. After recreation the child fragment
        // manager restores it, so adding it again would stack a second instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.placeholder, WebviewPspFragment().apply { arguments = this@WebviewPspDialog.arguments })
                .commit()
        }

        // Swallows the release of the back key
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }

        return dialog
    }
}
