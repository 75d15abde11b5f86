/*
 * Binds each history detail into one summary row. The movement date, in full date format, is used
 * as both the text and the content description. The side text is hidden, and the data amount in MB
 * is converted to bytes and formatted as a size.
 */
package app.datausage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.format.FileSizeFormatter
import app.ui.binding.SummaryItemBinding
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import app.ui.dialog.setDataSize

class HistoryAdapter(private val items: List<MgmLegacyHistoryDetail>) : RecyclerView.Adapter<HistoryAdapter.DetailViewHolder>() {

    class DetailViewHolder(val binding: SummaryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding = SummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val formattedCaption = DateFormats.fullDateFormat.format(item.movementDate)
        binding.captionView.text = formattedCaption
        binding.captionView.contentDescription = formattedCaption

        // This is hidden on every bind, so a recycled row never shows it.
        binding.textviewInviteAFriendText.visibility = View.GONE

        // Cleared first because a recycled holder keeps the previous row's text. With null data
        // the charge stays empty.
        binding.textviewInviteAFriendCharge.text = null
        // Los datos vienen en MB y se formatean en bytes
        item.data?.let {
            // For example, 2 gives 2097152 bytes before formatting.
            val bytes = it * 1024 * 1024
            val formattedSize = FileSizeFormatter.formatSize(bytes.toLong(),false)
            binding.textviewInviteAFriendCharge.setDataSize(formattedSize,false)
        }
    }
}
