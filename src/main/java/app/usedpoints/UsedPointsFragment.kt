package app.usedpoints

import android.view.View
import app.ui.binding.ListBinding
import app.ui.dialog.SpanTextUtils
import app.ui.dialog.addHorizontalDividerItemDecoration
import melbelia.entity.UsedPointsInfo

class UsedPointsFragment : BaseBindingFragment<ListBinding, UsedPointsViewModel>(
    layoutResId = R.layout.fragment_list,
    viewModelClazz = UsedPointsViewModel::class.java,
) {
    /**
     * Both must be set before bindViews runs, since the adapter is built from details there.
     */
    var details : List<UsedPointsInfo> = emptyList()
    var usedPoints : String? = null

    override fun bindViews() {

        // usedPoints must parse as a float; otherwise toFloat throws NumberFormatException.
        usedPoints?.let {
            SpanTextUtils.setDataSize(binding.textviewInviteAFriendTotalAmount, it.toFloat(), smallImportant = true)
        }

        binding.recyclerDetail.apply {
           adapter= UsedPointsAdapter(details)
            addHorizontalDividerItemDecoration(
                K.a_2.c(
                    binding.root.context,
                    R.color.light_gray_border_color
                )
            )
        }
        binding.emptyView.visibility = if (details.isEmpty()) View.INVISIBLE else View.VISIBLE
    }


}
