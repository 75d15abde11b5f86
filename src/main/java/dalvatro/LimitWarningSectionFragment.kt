/*
 * Shows one card of the warnings-and-limits settings for the selected subscription, with prepaid
 * or postpaid texts. The parent container's ElmeTraTabsViewModel publishes sections, and this
 * fragment picks the alarm that matches the product type and passes it to its own view model. That
 * view model's sectionStatus event redraws the card and sets up the toggle and amount click
 * handlers. Every change goes back through the parent's updateSectionLimit, either from a
 * ComboSelectionDialog choice or from a confirmed deactivation. The fragment only works while
 * hosted inside ElmeTraContainerFragment.
 */
package dalvatro

import app.di.BaseAppFragment
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.CardContentsBinding
import faq.ComboSelectionDialog
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeEvent
import app.ui.dialog.setEuroAmount
import app.model.ProductType
import melbelia.R
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.cards.CardContentsView
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraContainerFragment
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel

class LimitWarningSectionFragment : BaseAppFragment<CardContentsBinding, LimitWarningSectionViewModel>(
    R.layout.limit_warning_section_fragment, LimitWarningSectionViewModel::class.java) {
  
  /**
   * Reports the warnings screen on every resume, including returns from dialogs or other screens,
   * not only on first display.
   */
  override fun onResume() {
    super.onResume()
    AnalyticsTracker.trackScreenName("/mobileapp/privatearea/configuration/warnings-and-limits/warnings",
        mainActivity
    )
  }
  
  override fun setupUi() {
// nothing to do here
  }
  
  // region Fragment
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val cardView = binding.cardContents
    // The product type picks the title and header text; any other or null type leaves the layout's
    // defaults.
    when(CurrentUserData.selectedSubscription?.productType) {
      ProductType.PREPAGO -> {
        cardView.setTitle(getString(R.string.config_limits_warnings_prepaid))
        val header = cardView.getHeader(R.id.card_title_header) as TextView?
        header?.text = getString(R.string.config_limits_warnings_prepaid_desc)
      }
      ProductType.CONTRATO -> {
        cardView.setTitle(getString(R.string.config_limits_warnings_postpaid))
        val header = cardView.getHeader(R.id.card_title_header) as TextView?
        header?.text = getString(R.string.config_limits_warnings_postpaid_desc)
      }
      else -> {}
    }
    // Runs after the texts are set; observers are bound to viewLifecycleOwner so they stop when
    // the view is destroyed.
    observeViewModels()
  }
  
  // endregion
  
  private fun observeViewModels() {
    // Null sections are ignored; otherwise only the alarm matching the product type is forwarded,
    // so an unknown type never reaches the card.
    getElmeTraViewModel().sections.observeEvent(viewLifecycleOwner) { sections ->
      if (sections != null) {
        when (CurrentUserData.selectedSubscription?.productType) {
          ProductType.PREPAGO -> viewModel.setSectionStatus(sections.prepaidAlarm)
          ProductType.CONTRATO -> viewModel.setSectionStatus(sections.postpaidAlarm)
          else -> {}
        }
      }
    }
    viewModel.sectionStatus.observeEvent(viewLifecycleOwner) { status ->
      if (status != null) {
        val cardView = binding.cardContents
        // An amount of -1 means no limit is set; updateCardState switches the whole card layout on
        // that value.
        updateCardState(status.value, status.pending)
        // Active toggle for tap
        val alarmActiveToggle = cardView.getContents(R.id.alarm_active_toggle) as CheckBox?
        if (alarmActiveToggle != null) {
          // This overrides the amount-based check that updateCardState just made, so on each
          // status event status.active decides the toggle.
          alarmActiveToggle.isChecked = status.active
          // By the time the listener runs, isChecked already holds the new state: true means the
          // user is switching the alarm on, false means off.
          alarmActiveToggle.setOnClickListener { v ->
            if (alarmActiveToggle.isChecked) {
              // Check current amount
              val alarmAmount = cardView.getContents(R.id.alarm_amount) as TextView?
              var currentAmountStr = alarmAmount?.text?.removeSuffix("\u20ac")
              // The euro suffix is stripped before parsing, so "20€" gives 20; empty or missing
              // text gives -1, which the dialog receives as no current amount.
              val currentAmount = currentAmountStr?.let {
                if (it.isNotEmpty()) {
                  Integer.parseInt(it.toString())
                } else {
                  -1
                }
              } ?: -1
              AnalyticsTracker.trackScreenName(
                  "/mobileapp/privatearea/configuration/warnings-and-limits/warnings-configuration",
                  mainActivity
              )
              ComboSelectionDialog(currentAmount, status.name, status.comboList) { limit ->
                getElmeTraViewModel().updateSectionLimit(status.name, -1, limit)
                // Shows the execute rows right after a choice, without waiting for a new status to
                // arrive.
                showConsumptionFields(binding.cardContents)
              }.show(parentFragmentManager, ComboSelectionDialog.tag())
              // Reverts the click so a dismissed dialog leaves the alarm shown as off.
              alarmActiveToggle.isChecked = false
            } else {
              // Deactivation needs confirmation, so the toggle goes back to on until the dialog's
              // positive action sends the change.
              showDeactivateConfirmation(status.name)
              alarmActiveToggle.isChecked = true
            }
          }
        }
        // Tapping the amount edits an existing limit, with the same parsing as the toggle path.
        val originAmountView = cardView.getContents<View>(R.id.alarm_origin_amount_container)
        originAmountView?.setOnClickListener { v ->
          val amount = cardView.getContents(R.id.alarm_amount) as TextView?
          var amountString: CharSequence? = amount?.text?.removeSuffix("\u20ac")
          val currentAmount = if (amountString != null && amountString.isNotEmpty()) {
            Integer.parseInt(amountString.toString())
          } else {
            -1
          }
          AnalyticsTracker.trackScreenName(
              "/mobileapp/privatearea/configuration/warnings-and-limits/warnings-configuration",
              mainActivity
          )
          ComboSelectionDialog(currentAmount, status.name, status.comboList) { range ->
            getElmeTraViewModel().updateSectionLimit(status.name, currentAmount, range)
          }.show(parentFragmentManager, ComboSelectionDialog.tag())
        }
      }
    }
  }
  
  /**
   * The positive action sends -1 for both values, the same -1 the card reads as no limit.
   */
  fun showDeactivateConfirmation(sectionName: String) {
    AnalyticsTracker.trackScreenName("/mobileapp/privatearea/configuration/warnings-and-limits/warnings-deactivate",
        mainActivity
    )
    alertDialogDefaults(
        this@LimitWarningSectionFragment,
        title = getString(R.string.config_limits_warnings_deactivate_title),
        subtitle = getString(R.string.config_limits_warnings_deactivate_desc),
        message = null,
        R.drawable.ic_dialog_info,
        iconTint = resources.getColor(R.color.brand_yellow, null),
        true,
        positiveButtonTitle = getString(R.string.all_deactivate),
        negativeButtonTitle = getString(R.string.all_cancel),
        positiveButtonAction = {
          getElmeTraViewModel().updateSectionLimit(sectionName, -1, -1)
        },
        footerTitle = getString(R.string.all_not_now)
        )
  }
  
  /**
   * Only makes the three execute rows visible; the next updateCardState call with pending false
   * hides them again.
   */
  fun showConsumptionFields(cardcontentView: CardContentsView) {
    val alarmExecuteIcon = cardcontentView.getContents(R.id.alarm_execute_icon) as ImageView?
    alarmExecuteIcon?.visibility = View.VISIBLE
    val alarmExecuteTitle = cardcontentView.getContents(R.id.alarm_execute_title) as TextView?
    alarmExecuteTitle?.visibility = View.VISIBLE
    val alarmExecuteContent = cardcontentView.getContents(R.id.alarm_execute_content) as TextView?
    alarmExecuteContent?.visibility = View.VISIBLE
  }
  
  /**
   * Example: amount 30 with pending false shows the euro amount, the limit subtitle and the
   * product-specific description, hides the execute rows and checks the toggle. Amount -1 hides
   * and clears the amount and shows the default subtitle and generic description.
   */
  fun updateCardState(amount: Int, pending: Boolean) {
    val cardView = binding.cardContents
    if (amount != -1) {
      // Show prices info
      val alarmAmountView = cardView.getContents(R.id.alarm_amount) as TextView?
      alarmAmountView?.visibility = View.VISIBLE
      val alarmSubtitle = cardView.getContents(R.id.subtitle) as TextView?
      alarmSubtitle?.text = getString(R.string.config_limits_warnings_limit)
      val alarmAmount = cardView.getContents(R.id.alarm_amount) as TextView?
      alarmAmount?.setEuroAmount(amount.toFloat(), true)
      alarmAmount?.visibility = View.VISIBLE
      when (CurrentUserData.selectedSubscription?.productType) {
        ProductType.PREPAGO -> {
          val description = cardView.getContents(R.id.card_description) as TextView?
          description?.text = getString(R.string.config_limits_warnings_prepaid_limit_desc)
        }
        ProductType.CONTRATO -> {
          val description = cardView.getContents(R.id.card_description) as TextView?
          description?.text = getString(R.string.config_limits_warnings_postpaid_limit_desc)
        }
        else -> {}
      }
    } else {
      val alarmSubtitle = cardView.getContents(R.id.subtitle) as TextView?
      alarmSubtitle?.text = getString(R.string.config_limits_warnings_limit_default)
      val alarmAmountView = cardView.getContents(R.id.alarm_amount) as TextView?
      alarmAmountView?.visibility = View.GONE
      val alarmAmount = cardView.getContents(R.id.alarm_amount) as TextView?
      alarmAmount?.text = ""
      val description = cardView.getContents(R.id.card_description) as TextView?
      description?.text = getString(R.string.config_limits_warnings_description_card)
    }
    if (pending) {
      val alarmExecuteIcon = cardView.getContents(R.id.alarm_execute_icon) as ImageView?
      alarmExecuteIcon?.visibility = View.VISIBLE
      val alarmExecuteTitle = cardView.getContents(R.id.alarm_execute_title) as TextView?
      alarmExecuteTitle?.visibility = View.VISIBLE
      val alarmExecuteContent = cardView.getContents(R.id.alarm_execute_content) as TextView?
      alarmExecuteContent?.visibility = View.VISIBLE
    } else {
      val alarmExecuteIcon = cardView.getContents(R.id.alarm_execute_icon) as ImageView?
      alarmExecuteIcon?.visibility = View.GONE
      val alarmExecuteTitle = cardView.getContents(R.id.alarm_execute_title) as TextView?
      alarmExecuteTitle?.visibility = View.GONE
      val alarmExecuteContent = cardView.getContents(R.id.alarm_execute_content) as TextView?
      alarmExecuteContent?.visibility = View.GONE
    }
    
    // The toggle is checked exactly when a limit exists.
    val alarmActiveToggle = cardView.getContents(R.id.alarm_active_toggle) as CheckBox?
    alarmActiveToggle?.isChecked = amount != -1
  }
  
  private fun getElmeTraViewModel(): ElmeTraTabsViewModel {
    // The parent fragment must be a ElmeTraContainerFragment, or the cast throws.
    val fragment = parentFragment
    return (fragment as ElmeTraContainerFragment).viewModel
  }
}
