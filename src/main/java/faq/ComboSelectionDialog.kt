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

    // The system recreates a shown dialog (rotation, process restore) through this constructor,
    // without its amounts and l, so such a dialog closes itself in onCreate.
    constructor() : this(-1, "", emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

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
