/*
 * Shows an informational sheet about periodic recharges, inflated through data binding, whose only
 * interaction is an action button that closes the sheet with dismiss(). newInstance attaches an
 * empty arguments Bundle.
 */
package app.recharge

import app.di.CollapsedSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import melbelia.R
import app.ui.binding.FragmentRechargePeriodicalInfoBinding

class PeriodicalInfoFragment : CollapsedSheetFragment() {

    companion object {
        fun newInstance(): PeriodicalInfoFragment {
            return PeriodicalInfoFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Returns null when the fragment has no activity, so no view is created. Otherwise the
     * inflated root is not attached to container and is returned for the framework to attach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let {
            val binding: FragmentRechargePeriodicalInfoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_periodical_info, container, false)

            with(binding) {
                actionButton.setOnClickListener {
                    onBackClick(it)
                }
            }

            return binding.root
        }

        return null
    }

    private fun onBackClick(view: View?) {
        dismiss()
    }
}
