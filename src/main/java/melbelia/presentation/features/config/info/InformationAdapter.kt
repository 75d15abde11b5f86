/*
 * Fills a fixed list of seven rows from two parallel string arrays: the left column gives each
 * row's title and the right column its body. Rows 5 and 6 get a coloured link in the body; row 5
 * calls the help listener and row 6 opens a mail app. The adapter does not expand or collapse rows
 * on a click. A click on a row's content layout hands the body view and position to
 * onItemClickListener, and the fragment changes visibility. The only expansion done at bind time
 * is row 0, when moreInfoExpanded is set.
 */
package melbelia.presentation.features.config.info

import melbelia.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.ui.binding.ItemSummaryBinding
import app.format.setClickableTextWithColor

class InformationAdapter(
    val moreInfoExpanded: Boolean,
    val infoNavigateHelpListener: InformationFragment.InfoNavigateHelpListener,
    val onItemClickListener: InformationFragment.OnItemClickListener
) : RecyclerView.Adapter<InformationAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Both R.array.information_left_column and R.array.information_right_column must hold at
         * least 7 entries, or the indexing in onBindViewHolder throws
         * ArrayIndexOutOfBoundsException.
         */
        return 7
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun onHelpButtonClicked() {
        infoNavigateHelpListener.onNavigateHelp()
    }

    private fun onMailButtonClicked(context: Context) {
        sendEmail(context)
    }

    /**
     * Both resource arrays are read again on every bind. The position picks the matching entry
     * from each, for example position 3 uses index 3 of the left and right columns.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        val binding = holder.binding

        val leftColModels = context.resources.getStringArray(R.array.information_left_column)
        val leftColModel = leftColModels[position]
        binding.subtitleView.text = leftColModel
        binding.subtitleView.contentDescription = leftColModel

        val rightColModels = context.resources.getStringArray(R.array.information_right_column)
        val rightColModel = rightColModels[position]

        binding.textviewInformationItemText.contentDescription = rightColModel

        val linkColor = ContextCompat.getColor(context, R.color.melbelia_blue)

        when(position) {
            5 -> {
                // The call receives the full body text, the R.string.help text and the link
                // colour, and its lambda leads to the fragment's help listener.
                binding.textviewInformationItemText.setClickableTextWithColor(rightColModel, context.getString(R.string.help), linkColor) {
                    onHelpButtonClicked()
                }
            }
            6 -> {
                binding.textviewInformationItemText.setClickableTextWithColor(rightColModel, context.getString(R.string.email), linkColor) {
                    onMailButtonClicked(context)
                }
            }
            else -> {
                // getTextArray keeps any styling spans in the resource, while rightColModel from
                // getStringArray is plain text and is used only as the description.
                binding.textviewInformationItemText.text = context.resources.getTextArray(R.array.information_right_column)[position]
                binding.textviewInformationItemText.contentDescription = rightColModel
            }
        }

        binding.contentLayout.setOnClickListener { onItemClicked(binding, position, it) }

        // Only row 0 is forced open, when the screen was opened with the more-info flag. For every
        // other row, bind leaves the body's visibility as the holder already had it.
        if(moreInfoExpanded && position == 0){
            binding.textviewInformationItemText.visibility = View.VISIBLE
            binding.iconView.rotation = if(binding.textviewInformationItemText.visibility == View.VISIBLE) 180f else 0f
        }
    }

    private fun onItemClicked(binding: ItemSummaryBinding, position: Int, view: View) {
        onItemClickListener.onItemClick(binding.textviewInformationItemText, position)
    }

    /**
     * ACTION_VIEW with a mailto URI lets the system choose an email app. startActivity throws
     * ActivityNotFoundException if no app handles it.
     */
    fun sendEmail(context: Context) {
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:post@carrier.example"))
        context.startActivity(emailIntent)
    }

}
