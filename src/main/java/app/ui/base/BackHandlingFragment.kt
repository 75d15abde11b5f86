package app.ui.base

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.di.BackPressHandler

/**
 * Dialog screen base: leaves the back press to the activity unless a subclass takes it.
 */
abstract class BackHandlingFragment : DialogFragment(), BackPressHandler {

    override fun handleBackPress(): Boolean = false

    /** Closes the dialog, or pops this screen when it is shown as a navigation destination. */
    open fun navigateBack() {
        if (showsDialog) dismiss() else findNavController().popBackStack()
    }
}
