/*
 * Drives the installments screen for the selected subscription. setupUi fills a static list of
 * three info cards and wires the shop button and the two redirection links. It then observes
 * installmentsLiveData, whose emissions switch between the no-deadlines blocks and the installment
 * list. resetSubscription reloads the view model for an active subscription and leaves the screen
 * for an inactive one. The conditions link opens an info bottom sheet whose bottom text opens the
 * sales-conditions PDF in an external viewer.
 */
package melbelia.presentation.features.managements.mydeadlines

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.format.navigateToFragmentWithDefaults
import app.ui.infosheet.InfoBottomSheetFragment
import app.di.BaseAppFragment
import app.ui.binding.FragmentMyDeadlinesBinding
import app.installments.CardAdapter
import app.installments.CardItem
import app.installments.InstallmentAdapter
import app.installments.InstallmentsViewModel
import app.model.ScreenId
import melbelia.R
import melbelia.entity.Installment
import melbelia.entity.Subscription
import melbelia.presentation.common.views.cards.AppRedirectionView
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData

class MyDeadlinesFragment :
    BaseAppFragment<FragmentMyDeadlinesBinding, InstallmentsViewModel>(R.layout.fragment_my_deadlines, InstallmentsViewModel::class.java) {

    override fun onResume() {
        super.onResume()
        // Both screen names are recorded on every resume.
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/installment/query-installment", mainActivity)
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/outstanding-payments", mainActivity)
        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
        }
    }

    /**
     * An inactive subscription has nothing to show here, so the user is sent to the home screen
     * instead of reloading.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        if (newSubscription.isActive) {
            viewModel.resetContents(newSubscription)
        } else {
            navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        }
    }

    override fun setupUi() = with(binding) {
        //Para dividir la lista
        recyclerMyDeadlinesInfo.addDivider(ContextCompat.getColor(root.context, R.color.colorDivider), 1)
        // Both arrays need at least three entries, matched by index to the three card drawables
        // below.
        val titles = requireContext().resources.getStringArray(R.array.cards_titles)
        val descriptions = requireContext().resources.getStringArray(R.array.cards_descriptions)
        val cardList = listOf(
            CardItem(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deadlines_card_first)!!,
                titles[0],
                descriptions[0]
            ),
            CardItem(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deadlines_card_second)!!,
                titles[1],
                descriptions[1]
            ),
            CardItem(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_deadlines_card_third
                )!!,
                titles[2],
                descriptions[2]
            )
        )
        recyclerMyDeadlinesInfo.adapter = CardAdapter(cardList)
        actionButton.setOnClickListener {
            openShop(it)
        }
        appRedirectionViewMyDeadlinesConditions.setOnRedirectionPressedListener { showHelpDialog(it) }
        appRedirectionViewMyDeadlinesFaq.setOnRedirectionPressedListener { showDeadlinesFaq(it) }
        // Runs for every emission, so switching subscriptions redraws the sections from the new
        // list.
        observeLiveData(viewModel.installmentsLiveData) {
            updateDeadlinesVisibility(it)
        }
    }

    private fun updateDeadlinesVisibility(installments: List<Installment>) {
        // The conditions link is visible in both states, while the FAQ link appears only when
        // there are installments.
        binding.appRedirectionViewMyDeadlinesConditions.isVisible = true
        if (installments.isEmpty()) {
            binding.constraintNoDeadlinesTop.isVisible = true
            binding.constraintNoDeadlinesMiddle.isVisible = true
            binding.ctDeadlinesProducts.isVisible = false
            binding.appRedirectionViewMyDeadlinesFaq.isVisible = false
        } else {
            binding.constraintNoDeadlinesTop.isVisible = false
            binding.constraintNoDeadlinesMiddle.isVisible = false
            binding.ctDeadlinesProducts.isVisible = true
            binding.appRedirectionViewMyDeadlinesFaq.isVisible = true
            // Each non-empty emission sets a new layout manager and InstallmentAdapter on
            // firstList.
            binding.firstList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.firstList.adapter = InstallmentAdapter(installments)
        }
    }

    private fun openShop(view: View) {
        navigateToFragmentWithDefaults(ScreenId.TIENDA.id)
    }

    private fun showHelpDialog(it: AppRedirectionView) {
        // The items go as a list through messages, with message left empty, and the bottom text's
        // tap runs onConditionsPdfClicked.
        InfoBottomSheetFragment.newInstance(
            title = getString(R.string.deadlines_dialog_title),
            message = "",
            messages = resources.getStringArray(R.array.deadlines_info_items).toList(),
            buttonText = getString(R.string.continue_shopping),
            infoBottomSheetListener = DialogCallback(),
            bottomMessage = getString(R.string.deadlines_dialog_clickable),
            bottomMessageSpan = getString(R.string.deadlines_dialog_clickable),
            bottomMessageAction = { onConditionsPdfClicked() },
            appActivity = mainActivity
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    private fun onConditionsPdfClicked() {
        openConditionsPdf()
    }

    private fun openConditionsPdf() {
        // Opens the document through ACTION_VIEW, which hands the URI to whichever app handles it.
        requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/condiciones_venta_terminales.pdf")))
    }

    private fun showDeadlinesFaq(it: AppRedirectionView) {
        // Built with the constructor rather than newInstance; both pass mainActivity, which the
        // sheet uses for tracking.
        DeadlinesFaqSheet(mainActivity).show(parentFragmentManager, DeadlinesFaqSheet.FACTORY.tag)
    }

    /**
     * Declares no members, so it compiles only if every listener method has a default body, and it
     * adds no handling of its own.
     */
    class DialogCallback : InfoBottomSheetFragment.InfoBottomSheetListener {}
}
