package faq

import melbelia.R

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The information dialog of the limits and warnings card, opened from the card's info icon. Each
 * read of dialog gives a new instance to show under tag.
 */
object InfoDialog {
    const val tag = "InfoDialog"

    val dialog: DialogFragment
        get() = InfoDialogFragment()

    class InfoDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.config_limits_warnings_description_card)
                .setPositiveButton(R.string.ok, null)
                .create()
    }
}
