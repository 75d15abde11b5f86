package faq

import melbelia.R

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lets the user pick one amount of a limit or warning (defaultKey names the section) from
 * comboList, shown in euros with selectedValue checked; the picked amount goes to l.
 */
class ComboSelectionDialog(
    val selectedValue: Int,
    val defaultKey: String,
    val comboList: List<Int>,
    val l: (Int) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.config_limits_warnings_limit)
            .setSingleChoiceItems(comboList.map { "$it€" }.toTypedArray(), comboList.indexOf(selectedValue)) { dialog, which ->
                l(comboList[which])
                dialog.dismiss()
            }
            .create()

    companion object {
        fun tag(): String = "ComboSelectionDialog"
    }
}
