/*
 * Shows an informational bottom sheet inflated from a data-binding layout, and its action button
 * closes it. The companion's getTag exposes the class's canonical name for callers to use as a
 * fragment tag.
 */
package app.consumptions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import melbelia.R
import app.ui.binding.FragmentInfoPrepaidBottomsheetBinding

class InfoPrepaidBottomSheet : CollapsedSheetFragment() {
    companion object {
        private val TAG: String? = InfoPrepaidBottomSheet::class.java.canonicalName
        fun getTag(): String? = TAG
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentInfoPrepaidBottomsheetBinding>(
            inflater,
            R.layout.fragment_info_prepaid_bottomsheet,
            container,
            false
        )

        // The method reference passes the clicked view to onCloseClicked, which ignores it and
        // calls dismiss.
        binding.actionButton.setOnClickListener(this::onCloseClicked)

        return binding.root
    }
}
