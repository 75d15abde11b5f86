/*
 * Shows bond groups as cards, each holding a nested RecyclerView run by a new BondAdapter built
 * over the group's availableToBuy list. The FragmentManager and onCheckClicked callback pass
 * straight through, so a checkbox in any group reports to the same owner callback. Tapping a
 * card's subtitle opens an information sheet whose text depends on the group code and on the
 * product type of the selected subscription.
 */
package bonds

import melbelia.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerCardBinding
import app.ui.dialog.addDivider
import app.ui.infosheet.InfoBottomSheetFragment
import app.model.ProductType
import melbelia.entity.Bond
import melbelia.entity.BundlesGroup
import melbelia.entity.common.CurrentUserData

internal class BundlesGroupAdapter(
    val items: List<BundlesGroup>,
    val fragmentManager: FragmentManager,
    val onCheckClicked: (Bond, Boolean?) -> Unit
) : RecyclerView.Adapter<BundlesGroupAdapter.GroupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = RecyclerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val context = holder.itemView.context
        val bundles: BundlesGroup = items[position]
        // A null availableToBuy sets a null adapter, so the inner list shows no rows. A new
        // BondAdapter is built on every bind.
        holder.binding.recyclerBundleList.adapter = bundles.availableToBuy?.let {
            BondAdapter(items = it, fragmentManager = fragmentManager,
                onCheckClicked = onCheckClicked)
        }
        // Separates inner rows with dividers in the background_separator color.
        addDivider(
            holder.binding.recyclerBundleList,
            ContextCompat.getColor(context, R.color.background_separator)
        )
        holder.binding.subtitleText.setOnClickListener {
            showGroupInfoDialog(context, fragmentManager, bundles.code)
        }
        holder.bind(bundles)
    }

    /**
     * Requires CurrentUserData.selectedSubscription to be set, because !! throws
     * NullPointerException otherwise. The default sheet has no bullets and picks the prepay text
     * only for ProductType.PREPAGO, the postpay text for any other type. Code "INTERNATIONAL"
     * replaces the title and text with the roaming ones and adds the roaming bullet array; any
     * other code, including null, keeps the defaults.
     */
    fun showGroupInfoDialog(context: Context, fragmentManager: FragmentManager, code: String?) {
        var title: String = context.getString(R.string.offer_benefits_tooltip_title)
        var info: String = if (CurrentUserData.selectedSubscription!!.productType ==
            ProductType.PREPAGO
        ) context.getString(R.string.offer_benefits_tooltip_prepay)
        else context.getString(R.string.offer_benefits_tooltip_postpay)
        var bullets: List<String>? = null
        if (code == "INTERNATIONAL") {
            info = context.getString(R.string.roaming_tooltip_text)
            bullets =
                context.getResources().getStringArray(R.array.roaming_tooltip_bullets).toList()
            title = context.getString(R.string.roaming_tooltip_title)
        }

        InfoBottomSheetFragment.newInstance(
            title, info, bullets,
            context.getString(R.string.common_confirm),
            EmptyBundleCallback()
        )
            .show(fragmentManager, InfoBottomSheetFragment.TAG)
    }

    override fun getItemCount(): Int = items.size

    internal class GroupViewHolder(val binding: RecyclerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The group name goes to footerText and the description to titleText, each also used as
         * that view's spoken text.
         */
        fun bind(bundlesGroup: BundlesGroup) {
            binding.footerText.text = bundlesGroup.name
            binding.footerText.contentDescription = bundlesGroup.name
            binding.titleText.text = bundlesGroup.description
            binding.titleText.contentDescription = bundlesGroup.description
        }
    }
}
