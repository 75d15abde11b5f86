/*
 * Shows a fixed list of image URLs in a RecyclerView. Each row inflates an icon binding, and on
 * bind Glide loads the URL at that position as a bitmap into the icon.
 */
package fragment

import app.ui.binding.IconBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageAdapter(
    private val imageUrls: List<String>,
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    inner class ImageViewHolder(internal val binding: IconBinding) : RecyclerView.ViewHolder(binding.root) {
        fun loadImage(imageUrl: String) {
            // Memory and disk caching are both off, so every bind fetches the image again. The
            // with block returns the builder from diskCacheStrategy, which into then uses.
            with(Glide.with(itemView.context)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)) {
                diskCacheStrategy(DiskCacheStrategy.NONE)
            }.into(binding.icon)
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, index: Int) {
        holder.loadImage(imageUrls[index])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: IconBinding =
            IconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = imageUrls.size
}
