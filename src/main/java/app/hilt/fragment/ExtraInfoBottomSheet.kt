/*
 * Shows an info sheet whose texts are picked at run time by a type string stored in the fragment
 * arguments. From the lowercased type it builds three resource names and looks each up by name in
 * the app package. It then shows an intro line, a list with a dot drawn before each item, and a
 * closing line, hiding any text that is blank or not found. Make instances through
 * create(bundleType), so the type lands in the arguments where the bundleType getter reads it.
 */
package app.hilt.fragment

import melbelia.R

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonsBinding

class ExtraInfoBottomSheet : ContainerFragmentBase() {

    // Kept in the arguments, so a sheet the system recreates (rotation, process restore) has it too.
    private val bundleType: String
        get() = arguments?.getString(ARG_BUNDLE_TYPE) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<ButtonsBinding>(
            inflater, R.layout.view_button_footer, container, false,
        )
        val resources: Resources = resources

        // Example: the type "Pets" gives "extra_pets_prelist_message", looked up among string
        // resources.
        val preListPropertyName = "extra_${bundleType.lowercase()}_prelist_message"
        val preListName = context?.packageName

        @SuppressLint("DiscouragedApi")
        val preListResourceIdentifier = resources.getIdentifier(preListPropertyName, "string", preListName)

        val listMessagePropertyName = "extra_${bundleType.lowercase()}_list_message"
        val listMessageName = context?.packageName

        @SuppressLint("DiscouragedApi")
        val listMessageResourceIdentifier =
            resources.getIdentifier(listMessagePropertyName, "array", listMessageName)

        val postListPropertyName = "extra_${bundleType.lowercase()}_postlist_message"
        val postListName = context?.packageName

        @SuppressLint("DiscouragedApi")
        val postListResourceIdentifier =
            resources.getIdentifier(postListPropertyName, "string", postListName)

        // A resource that is not found becomes an empty string or an empty array, so a type with
        // only some of the three resources still shows the parts it has.
        val preListMessage = if (preListResourceIdentifier != 0)
            getString(preListResourceIdentifier)
        else
            ""

        val listArray: Array<String> = if (listMessageResourceIdentifier != 0)
            resources.getStringArray(listMessageResourceIdentifier)
        else
            emptyArray()

        val postListMessage = if (postListResourceIdentifier != 0)
            getString(postListResourceIdentifier)
        else
            ""

        // isBlank also hides text that is only whitespace, though the text is still assigned.
        binding.subtitleView.visibility = if (!preListMessage.isBlank()) {
            View.VISIBLE
        } else
            View.GONE
        binding.subtitleView.text = preListMessage
        binding.subtitleView.contentDescription = preListMessage
        binding.titleView.visibility = if (!postListMessage.isBlank()) {
            View.VISIBLE
        } else
            View.GONE
        binding.titleView.text = postListMessage
        binding.titleView.contentDescription = postListMessage
        // Counts every item, including any skipped for a null context, so only the first item gets
        // the shorter top padding.
        var index = 0
        listArray.forEach {
            // context is null only when the fragment is not attached, and in that case no row is
            // added for the item.
            context?.let { context ->
                val titleAlphaLayout = LinearLayout(context)
                // Each row is a horizontal layout with the dot image first and the text after it,
                // aligned to the top so the dot sits at the text's first line.
                titleAlphaLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                titleAlphaLayout.orientation = LinearLayout.HORIZONTAL
                titleAlphaLayout.gravity = Gravity.TOP
                val secondaryTextView = TextView(context)
                secondaryTextView.text = it
                secondaryTextView.contentDescription = it
                secondaryTextView.setTextColor(context.getColor(R.color.black))
                val dotDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_primary_dot)
                val dotImageView = ImageView(context)
                dotImageView.setImageDrawable(dotDrawable)
                // Padding values are raw pixels. Later rows move their text down by 8, and their
                // dot's top padding of 24 (16 plus 8) keeps the dot level with the moved text.
                if (index > 0) {
                    secondaryTextView.setPadding(0, 8, 0, 0)
                    dotImageView.setPadding(16, 24, 16, 16)
                } else {
                    dotImageView.setPadding(16, 16, 16, 16)
                }
                titleAlphaLayout.addView(dotImageView)
                titleAlphaLayout.addView(secondaryTextView)

                // Rows are added to footerLayout in array order, after any children it already
                // holds.
                binding.footerLayout.addView(titleAlphaLayout)
            }
            index++
        }
        binding.actionButton.setOnClickListener { dismissOnClick() }
        return binding.root
    }

    companion object {
        val TAG: String = ExtraInfoBottomSheet::class.java.canonicalName
        private const val ARG_BUNDLE_TYPE = "arg_bundle_type"

        fun create(bundleType: String): ExtraInfoBottomSheet {
            // Stores the type under ARG_BUNDLE_TYPE, the key the bundleType getter reads.
            return ExtraInfoBottomSheet().apply { arguments = Bundle().apply { putString(ARG_BUNDLE_TYPE, bundleType) } }
        }
    }

}
