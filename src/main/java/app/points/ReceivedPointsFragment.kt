/*
 * Shows the total of received points and a list of the individual grants, with a button that opens
 * the invite screen. setupUi reads receivedPoints, pointsItems and saveEnabled once, so they must
 * be set before it runs.
 */
package app.points

import melbelia.R

import app.di.BaseAppFragment
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.BaseButtonListBinding
import app.ui.dialog.addDivider
import app.ui.dialog.setEuroAmount
import melbelia.entity.ReceivedPointsInfo

class ReceivedPointsFragment : BaseAppFragment<BaseButtonListBinding, ReceivedPointsViewModel>(
    layoutId = R.layout.button_list_layout,
    viewModelClass = ReceivedPointsViewModel::class.java
) {

    var receivedPoints: String? = null
    var pointsItems: List<ReceivedPointsInfo> = emptyList()
    var saveEnabled = false

    private fun onInviteClicked(fragment: Fragment, args: Bundle, @Suppress("UNUSED_PARAMETER") view: View) {
        fragment.findNavController().navigate(R.id.inviteFragment, args)
    }

    override fun setupUi() {
        // With a null total, the amount stays empty and the action button gets no click listener.
        receivedPoints?.let {
            // toFloat throws NumberFormatException if the string is not numeric.
            binding.textviewInviteAFriendTotalAmount.setEuroAmount(it.toFloat(), true)
            val args = bundleOf("ARGS_TOTAL_AVAILABLE_POINTS" to it)
            binding.actionButton.setOnClickListener { onInviteClicked(this, args, it) }
        }

        binding.recyclerDetail.adapter = ReceivedPointsAdapter(pointsItems)
        binding.recyclerDetail.addDivider(ContextCompat.getColor(binding.root.context, R.color.background_divider))
        with(binding.headerView) {
            // INVISIBLE keeps the header's space in the layout when the list is empty.
            visibility = if(pointsItems.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        binding.actionButton.isEnabled = saveEnabled
    }
}
