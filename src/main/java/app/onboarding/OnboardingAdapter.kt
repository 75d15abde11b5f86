/*
 * Shows onboarding pages in a RecyclerView. There is one page per image resource, and each image
 * is paired with the title at the same index in a simple item layout.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleItemBinding

class OnboardingAdapter(
    private val imagesResId: List<Int>,
    private val titles: List<String>
) : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    inner class OnboardingViewHolder(val binding: SimpleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPage(imageResId: Int, title: String) {
            binding.iconView.setImageResource(imageResId)
            binding.titleView.apply {
                text = title
                contentDescription = title
            }
        }
    }

    /**
     * The page count comes from the image list alone, so titles must hold at least as many
     * entries, or onBindViewHolder throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = imagesResId.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val binding = SimpleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bindPage(imagesResId[position], titles[position])
    }
}
