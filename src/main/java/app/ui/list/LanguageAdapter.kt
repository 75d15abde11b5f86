/*
 * Shows a fixed list of languages, with the selected row larger, fully opaque and in the primary
 * color. The selected index is read from a provider only at bind time. After the selection
 * changes, the owner must notify the adapter before any row restyles.
 */
package app.ui.list

import melbelia.R

import androidx.core.content.ContextCompat
import app.model.Language
import app.ui.binding.TextBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LanguageAdapter(
    private val languages: List<Language>,
    private val selectedPositionProvider: () -> Int
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(private val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language, selected: Boolean) {
            val context = binding.root.context
            binding.text.setText(LanguageLabels.labelFor(language))
            binding.text.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.si5_primary else R.color.neutral_1000
                )
            )
            // Unselected rows get 45% opacity and 16 instead of 18. Because this float setter uses
            // sp, the size scales with the user's font setting.
            binding.text.alpha = if (selected) 1f else 0.45f
            binding.text.textSize = if (selected) 18f else 16f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Only a row whose position equals the provider's value is styled as selected. A value of
        // -1 or any index outside the list highlights nothing.
        holder.bind(languages[position], selectedPositionProvider() == position)
    }

    override fun getItemCount(): Int = languages.size
}
