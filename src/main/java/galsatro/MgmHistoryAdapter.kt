/*
 * Binds each MgmLegacyHistoryDetail in a fixed list to a summary row that shows a caption with the
 * formatted movement date and type, an optional referral line and an optional data amount. The
 * list is taken once in the constructor, and nothing here notifies the adapter of changes. Each
 * text view's contentDescription is copied from its text, so screen readers announce what is
 * shown.
 */
package galsatro

import melbelia.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryItemBinding
import app.format.DateFormats
import app.format.FileSizeFormatter
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import app.ui.dialog.setDataSize

class MgmHistoryAdapter(private val items: List<MgmLegacyHistoryDetail>) : RecyclerView.Adapter<MgmHistoryAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun HistoryViewHolder.bind(detail: MgmLegacyHistoryDetail) {
        binding.apply {
            val c = root.context
            captionView.text = detail.run { c.getString(R.string.app_text_galsaTroSummaryCaptionFormat, DateFormats.fullDateFormat.format(movementDate), movementType) }
            captionView.contentDescription = captionView.text
            // The referral line shows only when both names are present; its text is still
            // formatted below when either is null, but the view stays hidden.
            textviewInviteAFriendText.isVisible = detail.referral != null && detail.referred != null
            textviewInviteAFriendText.text = c.getString(R.string.app_text_mgmHistoryDescriptionFormat,
                detail.referral,
                detail.referred
            )
            textviewInviteAFriendText.contentDescription = textviewInviteAFriendText.text
            // Cleared first because view holders are reused; without this, a row with null data
            // would keep the amount of a row bound earlier.
            textviewInviteAFriendCharge.text = null
            detail.data?.let {
                // Same conversion as in the detail screen: the value is scaled by 1024 × 1024 and
                // truncated to whole bytes.
                val bytes = (it * 1024 * 1024).toLong()
                val formatted = FileSizeFormatter.formatSize(bytes, false)
                textviewInviteAFriendCharge.setDataSize(formatted, false)
            }

        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // The position indexes the constructor list directly, and getItemCount keeps it within
        // that list's size.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = SummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }
}
