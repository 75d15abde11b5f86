/*
 * Shows used data and its history. setupUi formats the MB total into the size label, binds items
 * through HistoryAdapter and hides the header for an empty list. It reads both fields only once,
 * so they must be set before it runs.
 */
package app.datausage

import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.format.FileSizeFormatter
import app.ui.binding.RecyclerListBinding3
import app.ui.dialog.addDivider
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import app.ui.dialog.setDataSize

class GigasFragment: LegacyHiltFragment<RecyclerListBinding3>(R.layout.recycler_list, GigasViewModel::class.java){
    var usedGigas:Float? = null
    var items = emptyList<MgmLegacyHistoryDetail>()

    override fun setupUi() {
        // Los gigas usados vienen en MB y se formatean en bytes
        usedGigas?.let {
            // For example, 1.5 becomes 1572864.0, and toLong drops any fractional byte. A null
            // total leaves the label untouched.
            val bytes = it * 1024 * 1024
            val formatSize = FileSizeFormatter.formatSize(bytes.toLong(),false)
            binding.textviewInviteAFriendTotalAmount.setDataSize(formatSize, false)
        }

        binding.recyclerDetail.adapter = HistoryAdapter(items)
        addDivider(binding.recyclerDetail, ContextCompat.getColor(binding.root.context, R.color.app_divider_medium))
        // INVISIBLE rather than GONE, so the header keeps its space when there are no items.
        binding.headerView.visibility = if(items.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
