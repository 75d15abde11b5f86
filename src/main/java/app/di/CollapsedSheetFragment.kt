/*
 * Shows a bottom-sheet dialog with a transparent window background. When the dialog appears, the
 * sheet's frame view is looked up, its behavior is stored, hiding is turned off and its state is
 * set.
 */
package app.di

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CollapsedSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only inside the show listener, so reading it before the dialog appears throws.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.window?.setBackgroundDrawableResource(R.color.bottom_sheet_transparent)
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            // If the frame view is missing or is not a FrameLayout, the behavior is left unset.
            bottomSheet?.let {
                behavior = BottomSheetBehavior.from(it)
                behavior.setHideable(false)
                behavior.setState(4)
            }
        }
        return bottomSheetDialog
    }

}
