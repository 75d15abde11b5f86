/*
 * Shows the information rows in the base list layout, with a linked footer line below them.
 * setupUi reads the widget_intent_more_info argument to decide whether the first row starts
 * expanded. It then builds the adapter with two listeners: the help link opens a conditions PDF in
 * an external viewer, and a row click runs accordion logic over the rows that are laid out. The
 * footer link opens the website. Companion helpers cast the binding to ListBaseBinding and route
 * callbacks to the instance methods.
 */
package melbelia.presentation.features.config.info

import melbelia.R

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import configuration.InformationViewModel
import app.ui.binding.ListBaseBinding
import app.format.setClickableTextWithColor
import app.ui.dialog.addDivider

class InformationFragment : BaseAppFragment<ViewDataBinding, InformationViewModel>(R.layout.fragment_list_base, InformationViewModel::class.java) {

    /**
     * Implemented here as an anonymous object and called by the adapter when the row-5 link is
     * tapped.
     */
    interface InfoNavigateHelpListener {
        fun onNavigateHelp()
    }

    /**
     * Receives the clicked row's body view and adapter position; only the position is used by the
     * implementation below.
     */
    interface OnItemClickListener {
        fun onItemClick(item: View, position: Int)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreenName("/carrier/privatearea/configuration/information", mainActivity)

        mainActivity?.let {
            it.setToolbarVisible(true)
            it.showLogoToolbar()
            it.setBackButtonVisible(false)
            it.setMenuDrawerVisible(true)
            it.setProductSelectorVisible(true)
            it.setBottomNavigationVisible(true)
        }
    }

    override fun setupUi() {
        // A missing arguments Bundle or a missing key both give false, so every row starts
        // collapsed.
        var openMoreInfo = arguments?.getBoolean("widget_intent_more_info", false) == true

        getBinding(this@InformationFragment).recyclerInformation.apply {
            adapter = InformationAdapter(openMoreInfo, object: InformationFragment.InfoNavigateHelpListener{
                override fun onNavigateHelp() {
                    onHelpClicked(this@InformationFragment)
                }
            }, object: InformationFragment.OnItemClickListener{
                override fun onItemClick(item: View, position: Int) {
                    // The adapter is assigned in this same apply block before any row can be
                    // clicked, so it is set by the time this runs.
                    val viewAdapter = getBinding(this@InformationFragment).recyclerInformation.adapter!!
                    val viewAdapterSize = viewAdapter.itemCount

                    // Accordion rule: the clicked row opens only if its body is hidden, and every
                    // other row is closed. Example: with row 2 open, tapping row 4 shows row 4 and
                    // hides row 2. Tapping row 4 again hides it, leaving all rows closed.
                    for (i in 0 until viewAdapterSize)
                    {
                        // Rows that are not laid out have no holder to update
                        val holder = getBinding(this@InformationFragment).recyclerInformation.findViewHolderForAdapterPosition(i) as? InformationAdapter.ViewHolder
                            ?: continue
                        if(i == position && holder.binding.textviewInformationItemText.visibility != View.VISIBLE){
                            holder.binding.textviewInformationItemText.visibility = View.VISIBLE
                            // The icon is rotated 180 when the body is shown and 0 when it is
                            // hidden, and the branch below applies the same check.
                            holder.binding.iconView.rotation = if(holder.binding.textviewInformationItemText.visibility == View.VISIBLE) 180f else 0f
                        }
                        else
                        {
                            holder.binding.textviewInformationItemText.visibility = View.GONE
                            holder.binding.iconView.rotation = if(holder.binding.textviewInformationItemText.visibility == View.VISIBLE) 180f else 0f
                        }
                    }
                }
            })

            // Adds a divider in R.color.gray_cccdc0 to the list.
            addDivider(binding.root.context.getColor(R.color.gray_cccdc0))
        }

        val linkColor = ContextCompat.getColor(requireContext(), R.color.melbelia_blue)

        getBinding(this@InformationFragment).apply {
            // The whole R.string.new_terms_affected text is passed, with
            // R.string.new_terms_affected_link as the linked part.
            textviewBottomInfo.setClickableTextWithColor(getString(R.string.new_terms_affected), getString(R.string.new_terms_affected_link), linkColor) {
                onWebsiteClicked(this@InformationFragment)
            }
        }
    }

    /**
     * Reached from the adapter's help link through onHelpClicked. It throws
     * ActivityNotFoundException if no app can view the URL.
     */
    fun openConditionsPdf(){
        val url = "https://www.carrier.example/documentos/condiciones_areapersonal_app.pdf"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        requireContext().startActivity(intent)
    }

    fun openWebsite() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.carrier.example")
        // Fragment.startActivity requires the fragment to be attached to a host.
        startActivity(intent)
    }

    companion object {

        /**
         * Every access to the layout goes through this cast, so the fragment's binding must be a
         * ListBaseBinding.
         */
        private fun getBinding(fragment: InformationFragment): ListBaseBinding {
            return fragment.binding as ListBaseBinding
        }

        private fun onHelpClicked(fragment: InformationFragment) {
            fragment.openConditionsPdf()
        }

        private fun onWebsiteClicked(fragment: InformationFragment) {
            fragment.openWebsite()
        }
    }
}
