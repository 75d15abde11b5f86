/*
 * Shows four limit-warning cards (total, voice, data and roaming) and lets the user switch each
 * limit on or off or change its euro amount. The data comes from the parent container's shared
 * view model. Each emission of its sections rebinds every card through bindSection, which draws
 * the state with updateCard and installs the click handlers. A choice made in ComboSelectionDialog
 * or in the deactivate dialog is sent back through updateLimit and drawn at once with updateCard,
 * without waiting for the next emission.
 */
package elrofen

import melbelia.R

import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.FourCardsBinding
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeEvent
import app.ui.dialog.setEuroAmount
import faq.ComboSelectionDialog
import melbelia.entity.config.LimitWarningSectionStatus
import melbelia.presentation.common.views.cards.CardContentsView
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraContainerFragment
import melbelia.presentation.features.config.elmetra.tabs.ElmeTraTabsViewModel

/**
 * Must be hosted by an ElmeTraContainerFragment, and its binding must be a FourCardsBinding,
 * because the code casts to both.
 */
class DalvaTroFragment: BaseAppFragment<ViewDataBinding, DalvaTroViewModel>(R.layout.limit_warnings_four_cards, DalvaTroViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets only the fixed title and description of each card; status, amount and click
        // handling are filled in once sections arrive.
        with(binding as FourCardsBinding) {
            cardcontentLimitsTotalComsumption.setTitle(getString(R.string.limit_warnings_total_title))
            cardcontentLimitsTotalComsumption.getHeader<TextView>(R.id.what_text)?.text = getString(R.string.limit_warnings_total_description)
            cardcontentLimitsVoiceCalls.setTitle(getString(R.string.limit_warnings_voice_title))
            cardcontentLimitsVoiceCalls.getHeader<TextView>(R.id.what_text)?.text = getString(R.string.limit_warnings_voice_description)
            cardcontentLimitsDataInternet.setTitle(getString(R.string.limit_warnings_data_title))
            cardcontentLimitsDataInternet.getHeader<TextView>(R.id.what_text)?.text = getString(R.string.limit_warnings_data_description)
            cardcontentLimitsRoamingData.setTitle(getString(R.string.limit_warnings_roaming_title))
            cardcontentLimitsRoamingData.getHeader<TextView>(R.id.what_text)?.text = getString(R.string.limit_warnings_roaming_description)
        }

        // Runs after the titles are set, so the observers start only once the binding exists; they
        // are tied to viewLifecycleOwner.
        observeViewModel()
    }

    override fun onDestroyView() = super.onDestroyView()

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so coming back to this fragment reports it again.
        AnalyticsTracker.trackScreenName("/acme/privatearea/configuration/warnings-and-limits/limits", mainActivity)
    }

    /**
     * This is looked up on every access. It fails unless the parent fragment is a
     * ElmeTraContainerFragment.
     */
    private val limitsViewModel: ElmeTraTabsViewModel
        get() = (parentFragment as ElmeTraContainerFragment).viewModel

    fun observeViewModel() {

        // Null events are ignored; otherwise each section is bound to its card. Rebinding on every
        // emission replaces the earlier click listeners, because setOnClickListener keeps only the
        // latest one.
        limitsViewModel.sections.observeEvent(viewLifecycleOwner) {
            it ?: return@observeEvent

            val totalLimit = it.totalLimit
            val totalCard = (binding as FourCardsBinding).cardcontentLimitsTotalComsumption
            bindSection(totalLimit, totalCard, it.totalLimit.pending)

            val voiceLimit = it.voiceLimit
            val voiceCard = (binding as FourCardsBinding).cardcontentLimitsVoiceCalls
            bindSection(voiceLimit, voiceCard, it.voiceLimit.pending)

            val dataLimit = it.dataLimit
            val dataCard = (binding as FourCardsBinding).cardcontentLimitsDataInternet
            bindSection(dataLimit, dataCard, it.dataLimit.pending)

            val roamingLimit = it.roamingLimit
            val roamingCard = (binding as FourCardsBinding).cardcontentLimitsRoamingData
            bindSection(roamingLimit, roamingCard, it.roamingLimit.pending)
        }

        // Forwards each selection pair from the view model to analytics unchanged.
        limitsViewModel.limitSelectionEvents.observeEvent(viewLifecycleOwner) {
            it ?: return@observeEvent
            AnalyticsTracker.sendLimitsSelectEvent(it.first, it.second, mainActivity)
        }

    }

    /**
     * Draws the section's stored state, then wires the checkbox (turn on or off) and the amount
     * area (change the amount), then shows or hides the pending indicators. The listeners capture
     * section and card, so they act on the data of the latest bind.
     */
    fun bindSection(section: LimitWarningSectionStatus, card: CardContentsView, pending: Boolean) {

        updateCard(card, section.name, section.active, section.value)

        with(card) {
            getContents<CheckBox>(R.id.checkbox)?.apply {
                this.isChecked = section.active
                this.setOnClickListener {
                    // A CheckBox toggles before its click listener runs, so isChecked being true
                    // here means the user has just ticked it to turn the limit on.
                    if (isChecked) {
                        // Amount currently shown on the card, or -1 when none is set
                        val valueView: TextView? = card.getContents(R.id.input_text)
                        val tag = valueView?.text?.let { it.removeSuffix("€") }
                        // An inactive card has had its text emptied by updateCard, so it yields
                        // -1. A text of "20€" becomes "20" and then 20.
                        val tagValue = if (tag == null || tag.isEmpty()) -1 else tag.toString().toInt()

                        AnalyticsTracker.trackScreenName("/acme/privatearea/configuration/warnings-and-limits/limits-configuration", mainActivity)
                        ComboSelectionDialog(
                            selectedValue = tagValue,
                            defaultKey = section.name,
                            section.comboList,
                            l = {
                                with(limitsViewModel) {
                                    // The limit was off, so -1 is sent as the previous amount
                                    // together with the picked one.
                                    updateLimit(section.name, -1, it)
                                }
                                updateCard(card, section.name, true, it)
                            }
                        ).show(parentFragmentManager, ComboSelectionDialog.tag())

                        // Undoes the tick at once. The box ends up checked only if a value is
                        // picked, because updateCard then sets it; dismissing the dialog leaves
                        // the limit off.
                        this.isChecked = false

                    } else {

                        AnalyticsTracker.trackScreenName("/acme/privatearea/configuration/warnings-and-limits/limits-deactivate", mainActivity)
                        // Unticking asks for confirmation before anything is sent to the view
                        // model.
                        this@DalvaTroFragment.alertDialogDefaults(
                            getString(R.string.limit_warnings_deactivate_dialog_title),
                            getString(R.string.limit_warnings_deactivate_dialog_description),
                            null,
                            R.drawable.ic_dialog_info,
                            this.resources.getColor(R.color.redError, null),
                            true,
                            positiveButtonTitle = getString(R.string.limit_warnings_deactivate_confirm),
                            positiveButtonAction = {
                                with(limitsViewModel) {
                                    // Sends -1 for both amounts, then draws the card as inactive,
                                    // which also empties its amount text.
                                    updateLimit(section.name, -1, -1)
                                }
                                updateCard(card, section.name, false, -1)
                            },
                            negativeButtonTitle = getString(R.string.common_go_back)
                        )
                        // Restores the tick until the user confirms; the positive action's
                        // updateCard then unchecks it.
                        this.isChecked = true
                    }
                }
            }

            // Tapping the amount area reopens the selector on the current amount. Unlike the
            // checkbox path, the amount read here is sent as the previous value.
            getContents<View>(R.id.input)?.setOnClickListener {

                val valueView: TextView? = card.getContents(R.id.input_text)
                val tag = valueView?.text?.let { it.removeSuffix("€") }
                val tagValue = if (tag == null || tag.isEmpty()) -1 else tag.toString().toInt()

                AnalyticsTracker.trackScreenName("/acme/privatearea/configuration/warnings-and-limits/limits-configuration", mainActivity)
                ComboSelectionDialog(
                    selectedValue = tagValue,
                    defaultKey = section.name,
                    section.comboList,
                    l = {
                        with(limitsViewModel) {
                            updateLimit(section.name, tagValue, it)
                        }
                        updateCard(card, section.name, true, it)
                    }
                ).show(parentFragmentManager, ComboSelectionDialog.tag())

            }

            // The pending flag is taken from section.pending by the caller. When true, the waiting
            // icon and texts are shown; when false, they are taken out of the layout.
            if (pending) {
                getContents<ImageView>(R.id.waiting)?.visibility = View.VISIBLE
                getContents<TextView>(R.id.waiting_text)?.visibility = View.VISIBLE
                getContents<TextView>(R.id.waiting_desc)?.visibility = View.VISIBLE
            } else {
                getContents<ImageView>(R.id.waiting)?.visibility = View.GONE
                getContents<TextView>(R.id.waiting_text)?.visibility = View.GONE
                getContents<TextView>(R.id.waiting_desc)?.visibility = View.GONE
            }
        }

    }

    /**
     * Draws a card from name, active and value alone, so it can be called both from bindSection
     * and straight after a dialog choice.
     */
    fun updateCard(card: CardContentsView, name: String, active: Boolean, value: Int) {

        // Maps the section key to its label; any other name gives an empty subtitle.
        val cardName = when(name) {
            "DATA_ROAMING_LIMIT" -> getString(R.string.limit_warnings_section_roaming_data)
            "CONSUMPTION_LIMITS_FOR_ALL_SERVICE" -> getString(R.string.limit_warnings_section_total)
            "CONSUMPTION_LIMITS_FOR_VOICE" -> getString(R.string.limit_warnings_section_voice)
            "CONSUMPTION_LIMITS_FOR_GPRS" -> getString(R.string.limit_warnings_section_data)
            else -> ""
        }
        // When active, the status, euro amount and label are shown and the box is ticked. When
        // inactive, the amount is hidden and emptied, so the readers in bindSection get -1.
        if (active) {
            card.getContents<TextView>(R.id.status)?.text = getString(R.string.common_active)
            card.getContents<TextView>(R.id.input_text)?.apply {
                // The readers in bindSection parse this text back as an integer after dropping a
                // trailing €.
                setEuroAmount(value.toFloat(), trimmed = true)
            }
            card.getContents<TextView>(R.id.subtitle)?.text = cardName
            card.getContents<TextView>(R.id.input_text)?.visibility = View.VISIBLE
            card.getContents<CheckBox>(R.id.checkbox)?.isChecked = true
        } else {
            card.getContents<TextView>(R.id.status)?.text = getString(R.string.common_inactive)
            card.getContents<TextView>(R.id.input_text)?.visibility = View.GONE
            card.getContents<TextView>(R.id.subtitle)?.text = getString(R.string.limit_warnings_not_active_message)
            card.getContents<TextView>(R.id.input_text)?.text = ""
            card.getContents<CheckBox>(R.id.checkbox)?.isChecked = false
        }

    }

}
