/*
 * Shows the used-points screen: a total taken from usedPoints and a list of details with
 * horizontal dividers. Both fields must be set before setupUi runs, because it reads them only
 * once to build the views.
 */
package app.usedpoints

import melbelia.R

import app.di.BaseAppFragment
import android.view.View
import app.ui.binding.ListBinding
import app.ui.dialog.addHorizontalDividerItemDecoration
import melbelia.entity.UsedPointsInfo
import app.ui.dialog.setDataSize

class UsedPointsFragment : BaseAppFragment<ListBinding, UsedPointsViewModel>(
    layoutId = R.layout.fragment_list,
    viewModelClass = UsedPointsViewModel::class.java,
) {
    var details : List<UsedPointsInfo> = emptyList()
    var usedPoints : String? = null

    override fun setupUi() {

        // A null total leaves the total view unset. A non-numeric string makes toFloat throw
        // NumberFormatException.
        usedPoints?.let {
            binding.textviewInviteAFriendTotalAmount.setDataSize(it.toFloat(), smallImportant = true)
        }

        binding.recyclerDetail.apply {
           adapter= UsedPointsAdapter(details)
            addHorizontalDividerItemDecoration(
                androidx.core.content.ContextCompat.getColor(
                    binding.root.context,
                    R.color.light_gray_border_color
                )
            )
        }
        // The empty view is shown only when details is empty; otherwise it is INVISIBLE.
        binding.emptyView.visibility = if (details.isEmpty()) View.VISIBLE else View.INVISIBLE
    }


}
