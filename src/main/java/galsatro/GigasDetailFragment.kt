/*
 * Shows a received data amount and a list of referral history entries, and offers a button that
 * opens an amounts screen. setupUi reads the public fields, so they must be set before it runs.
 * Clicking the button navigates with totalAvailableGigas and dataPoints packed into a bundle.
 */
package galsatro

import melbelia.R

import app.di.BaseAppFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import app.ui.binding.AbstractRecyclerBinding
import app.format.FileSizeFormatter
import java.io.Serializable
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import app.ui.dialog.addDivider
import app.ui.dialog.setDataSize

class GigasDetailFragment : BaseAppFragment<AbstractRecyclerBinding, GigasViewModel>(
    R.layout.app_screen_mgm_gigas_detail,
    GigasViewModel::class.java
) {

    var totalAvailableGigas: Int = 0
    var receivedGigas: Float? = null
    var detailItems: List<MgmLegacyHistoryDetail> = emptyList()
    var buttonEnabled: Boolean = true
    var dataPoints: Map<Float, String>? = null

    override fun setupUi() {
        binding.apply {
            // The amount and the click listener are set only when receivedGigas is non-null;
            // otherwise the button gets no listener, even when buttonEnabled is true.
            receivedGigas?.let {
                // Scales the value by 1024 × 1024 before formatting, and toLong drops any
                // fraction: 1.5 becomes 1572864 bytes.
                val bytes = (it * 1024 * 1024).toLong()
                val formatted = FileSizeFormatter.formatSize(bytes, false)
                textviewInviteAFriendTotalAmount.setDataSize(formatted, false)
                button.setOnClickListener {
                    openAmountsScreen()
                }
            }
            recyclerDetail.adapter = MgmHistoryAdapter(detailItems)
            addDivider(recyclerDetail, ContextCompat.getColor(root.context, R.color.colorPrimary))
            // When there are no entries, the divider is hidden but still takes up its space in the
            // layout.
            binding.firstDivider.isInvisible = detailItems.isEmpty()
            binding.button.isEnabled = buttonEnabled
        }
    }

    private fun openAmountsScreen() {
        val bundle = bundleOf("ARGS_TOTAL_AVAILABLE_GIGAS" to totalAvailableGigas)
        // The amounts map goes in the bundle as a Serializable, next to the total that bundleOf
        // placed under the other key.
        bundle.putSerializable("ARGS_LIST_AMOUNTS", dataPoints as Serializable)
        findNavController().navigate(R.id.action_gigasDetail_toMgmAmounts, bundle)
    }
}
