/*
 * Runs the roaming settings screen: a FAQ list, a voice card (fourthCard) and a data card
 * (secondCard) with checkboxes, and two info cards that navigate elsewhere. Stored state flows
 * from viewModel.roamingRates into the checkboxes and status texts. A checkbox change goes through
 * confirmRateChange, which asks for confirmation and then either calls viewModel.updateRoaming or
 * reverts the box. If saving fails, showError restores the boxes from roamingRates. The notice
 * triggers reveal a description group on each card, and resetSubscription hides those groups again
 * or leaves the screen for FIBRA and UNDEFINED products.
 */
package melbelia.presentation.features.config.roaming

import melbelia.R

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.error.AppErrorInfo
import app.format.navigateToFragmentWithDefaults
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.di.BaseAppFragment
import app.roaming.RoamingViewModel
import app.ui.binding.CardsContentBinding
import app.ui.dialog.addDivider
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import analytics.AnalyticsTracker
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData

class RoamingFragment : BaseAppFragment<CardsContentBinding, RoamingViewModel>(R.layout.fragment_roaming, RoamingViewModel::class.java) {


    override fun setupUi() {

        binding.cardsRecycler.list.addDivider(ContextCompat.getColor(binding.root.context, R.color.list_divider))
        binding.cardsRecycler.list.adapter = RoamingFaqAdapter(
            object : OnItemClickListener {
                // Expands the tapped question and collapses all the others
                override fun onItemClick(item: View, position: Int) {
                    // Walks every adapter position so that at most one answer is open after each
                    // tap. Positions without a bound RoamingFaqAdapter.ViewHolder are skipped.
                    val count = binding.cardsRecycler.list.adapter!!.itemCount
                    for (i in 0..<count){
                        val holder = (binding.cardsRecycler.list.findViewHolderForAdapterPosition(i) as? RoamingFaqAdapter.ViewHolder) ?: continue
                        // Example: answer 0 is open and row 1 is tapped. At i=0 the row is not the
                        // tapped one, so it is hidden; at i=1 it is opened. Tapping row 1 again
                        // fails the visibility test and falls to the else branch, so an open
                        // answer closes on a second tap.
                        if (i == position && (holder.binding.textviewRoamingFaqAnswer.visibility != View.VISIBLE)){
                            holder.binding.textviewRoamingFaqAnswer.visibility = View.VISIBLE
                            // The rotation is read after the visibility change, so the arrow turns
                            // to 180 degrees here and back to 0 in the else branch.
                            holder.binding.icon.rotation = if (holder.binding.textviewRoamingFaqAnswer.visibility == View.VISIBLE) 180f else 0f
                        } else {
                            holder.binding.textviewRoamingFaqAnswer.visibility = View.GONE
                            holder.binding.icon.rotation = if (holder.binding.textviewRoamingFaqAnswer.visibility == View.VISIBLE) 180f else 0f
                        }
                    }
                }
            },

            object : OnNavigateHelpListener {
                override fun onNavigateHelp() {
                    // Reached from the help link in the first FAQ answer.
                    this@RoamingFragment.navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
                }
            }

        )

        binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemTitle)?.text = getString(R.string.fourth_card_title)
        binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemTitle)?.contentDescription = getString(R.string.fourth_card_title)
        // The checked-change listener also fires when code sets isChecked to a new value, which is
        // why confirmRateChange compares against the stored state. Both cards use the
        // roamingVoiceCk id; the card, not the id, decides the rate type.
        binding.fourthCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.setOnCheckedChangeListener { checkBox, isChecked ->
            confirmRateChange(roamingCK = checkBox as CheckBox, type = Bond.RateType.VOICE)
        }
        binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemTitle)?.text = getString(R.string.second_card_title)
        binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemTitle)?.contentDescription = getString(R.string.second_card_title)
        binding.secondCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.setOnCheckedChangeListener { checkBox, isChecked ->
            confirmRateChange(roamingCK = checkBox as CheckBox, type = Bond.RateType.DATA)
        }

        binding.firstCard.setInfoButton(getString(R.string.first_card_button)) {
            navigateToFragmentWithDefaults(ScreenId.AVISOS_Y_LIMITES.id)
        }
        binding.thirdCard.setInfoButton(getString(R.string.third_card_title)) {
            findNavController().navigate(R.id.action_roaming_to_info)
        }

        // The rates map must hold both VOICE and DATA; each lookup below throws when its key is
        // absent.
        observeLiveData(viewModel.roamingRates){rates ->
            val voiceEnabled = rates[Bond.RateType.VOICE]!!
            val dataEnabled = rates[Bond.RateType.DATA]!!

            // Each card shows the enabled wording when its rate is on and the activate prompt
            // otherwise.
            val defaultTitle = getString(if (voiceEnabled) R.string.fourth_card_subtitle_enabled else R.string.fourth_card_subtitle_activate)
            val defaultSubtitle = getString(if (dataEnabled) R.string.second_card_subtitle_enabled else R.string.second_card_subtitle_activate)

            // This assignment re-enters the listener above. confirmRateChange opens a dialog only
            // if the value differs from viewModel.isRoamingEnabled(VOICE).
            binding.fourthCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked = voiceEnabled
            binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemStatus)?.text = voiceEnabled.let { enabled -> defaultTitle }
            binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemStatus)?.contentDescription = voiceEnabled.let { enabled -> defaultTitle }
            // The title is rebuilt on every rates update from the currently selected subscription.
            updateVoiceTitle()

            binding.secondCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked = dataEnabled
            binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemStatus)?.text = defaultSubtitle
            binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemStatus)?.contentDescription = defaultSubtitle
            updateDataTitle()

        }

        // Shows the voice notice group and uses the deactivate wording only when the box is
        // unchecked. A missing checkbox yields null, which is not false, so the activate wording
        // is used.
        observeTrigger(viewModel.voiceNoticeVisible){
            binding.fourthCard.getContents<View>(R.id.contentsGroup)?.visibility = View.VISIBLE
            binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemDescription)?.text = getString(if (binding.fourthCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked == false) R.string.information_info_description_deactivate else R.string.information_info_description_activate)
            binding.fourthCard.getContents<TextView>(R.id.cardsRecyclerItemDescription)?.contentDescription = getString(if (binding.fourthCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked == false) R.string.information_info_description_deactivate else R.string.information_info_description_activate)

        }

        observeTrigger(viewModel.dataNoticeVisible){
            binding.secondCard.getContents<View>(R.id.contentsGroup)?.visibility = View.VISIBLE
            binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemDescription)?.text = getString(if (binding.secondCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked == false) R.string.information_info_description_deactivate else R.string.information_info_description_activate)
            binding.secondCard.getContents<TextView>(R.id.cardsRecyclerItemDescription)?.contentDescription = getString(if (binding.secondCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked == false) R.string.information_info_description_deactivate else R.string.information_info_description_activate)

        }

        // A null event is ignored; otherwise the pair is split into the active flag and the rate
        // type for analytics.
        observeLiveData(viewModel.roamingChangeEvent){roaming ->
            roaming?.let { roamingOptions ->
                val (active, rateType) = roamingOptions
                AnalyticsTracker.sendRoamingSelectEvent(active, rateType, mainActivity)
            }
        }



    }

    // Asks for confirmation when the checkbox no longer matches the stored roaming state
    fun confirmRateChange(roamingCK: CheckBox, type: Bond.RateType){
        // Example: stored VOICE is off and the user checks the box, so newChecked is true and
        // differs, and the dialog opens with the activate texts. Cancelling sets the box back to
        // false, which runs the listener again; the values now match, so no second dialog appears.
        val newChecked = roamingCK.isChecked
        if (newChecked != viewModel.isRoamingEnabled(type)){
            val message = getString(if (type == Bond.RateType.VOICE) R.string.roaming_modal_message_voice else R.string.roaming_modal_message_data)
            val acceptTxt = getString(if (newChecked) R.string.roaming_modal_accept_activate else R.string.roaming_modal_accept_deactivate)
            val cancelTxt = getString(if (newChecked) R.string.roaming_modal_cancel_activate else R.string.roaming_modal_cancel_deactivate)
            // The when covers both rate types, so the title and the description each pick one of
            // four strings by type and direction.
            val title = getString(when(type){
                Bond.RateType.DATA -> if (newChecked) R.string.roaming_modal_title_activate_data else R.string.roaming_modal_title_deactivate_data
                Bond.RateType.VOICE -> if (newChecked) R.string.roaming_modal_title_activate_voice else R.string.roaming_modal_title_deactivate_voice
            })
            val description = getString(when(type){
                Bond.RateType.DATA -> if (newChecked) R.string.roaming_modal_description_activate_data else R.string.roaming_modal_description_deactivate_data
                Bond.RateType.VOICE -> if (newChecked) R.string.roaming_modal_description_activate_voice else R.string.roaming_modal_description_deactivate_voice
            })

            // The recorded screen name shows the direction of the requested change before the
            // dialog appears.
            AnalyticsTracker.trackScreenName(if (newChecked) "/operator/privatearea/configuration/roaming-activate" else "/operator/privatearea/configuration/roaming-deactivate", mainActivity)
            // The lambda after acceptTxt saves the change. The lambda after cancelTxt and the one
            // before acceptTxt both undo the box, so only accepting leaves the box as the user set
            // it.
            alertDialogDefaults(
                message,
                title,
                description,
                R.drawable.ic_roaming_dialog,
                ContextCompat.getColor(binding.root.context, R.color.roaming_dialog_icon),
                true,
                { roamingCK.isChecked = !newChecked },
                acceptTxt,
                { viewModel.updateRoaming(type, newChecked) },
                cancelTxt,
                { roamingCK.isChecked = !newChecked }
            )
        }



    }

    override fun resetSubscription(newSubscription: Subscription) {
        // For FIBRA or UNDEFINED the screen moves to the CONSUMO destination and the base class is
        // not called. Other products clear both notice groups before delegating.
        if (newSubscription.productType == ProductType.FIBRA || newSubscription.productType == ProductType.UNDEFINED){
            navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)
        } else {
            binding.fourthCard.getContents<View>(R.id.contentsGroup)?.visibility = View.GONE
            binding.secondCard.getContents<View>(R.id.contentsGroup)?.visibility = View.GONE
            super.resetSubscription(newSubscription)
        }
    }

    override fun onResume() {
        super.onResume()
        // Toolbar contextual de la seccion dentro de la app
        mainActivity?.apply {
            // The toolbar, drawer, product selector and bottom navigation are set each time the
            // screen resumes, with ROAMING marked as the current menu option.
            setToolbarVisible(true)
            showLogoToolbar()
            setBackButtonVisible(false)
            setMenuDrawerVisible(true)
            setProductSelectorVisible(true)

            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.ROAMING)
        }
        // Registramos pantallas de analítica
        AnalyticsTracker.trackScreenName("/operator/privatearea/configuration/roaming", mainActivity)
        // Both the main screen and the information screen are recorded on each resume.
        AnalyticsTracker.trackScreenName("/operator/privatearea/configuration/roaming/information", mainActivity)

    }

    fun updateVoiceTitle(){
        // For a mobile subscription, the msisdn with a leading space goes into the title string.
        // Otherwise the text is empty and the variant without a number is used.
        val amid = if (CurrentUserData.selectedSubscription?.isMobile == true) " ${CurrentUserData.selectedSubscription?.msisdn}" else ""
        binding.fourthCard.setTitle(if (!amid.isNullOrBlank()) getString(R.string.fourth_card_subtitle_deactivate, amid) else getString(R.string.fourth_card_subtitle_deactivate_no_amid))
    }

    fun updateDataTitle(){
        val amid = if (CurrentUserData.selectedSubscription?.isMobile == true) " ${CurrentUserData.selectedSubscription?.msisdn}" else ""
        binding.secondCard.setTitle(if (!amid.isNullOrBlank()) getString(R.string.second_card_subtitle_deactivate, amid) else getString(R.string.second_card_subtitle_deactivate_no_amid))
    }

    /**
     * Implemented in setupUi; the adapter calls it with the answer view and the tapped position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: View, position: Int)
    }

    // Restores the checkboxes to the last known state when saving the roaming status fails
    override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
        // Only a failed roaming save restores the boxes, and the change listener fires on that
        // too. super always receives false for shouldClose, whatever the caller passed.
        if (appErrorInfo.endpoint == "SET_ROAMING_STATUS"){
            // roamingRates must already hold a value containing both keys, or these lookups throw.
            val oldRates = viewModel.roamingRates.value!!
            binding.fourthCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked = oldRates[Bond.RateType.VOICE]!!
            binding.secondCard.getContents<CheckBox>(R.id.roamingVoiceCk)?.isChecked = oldRates[Bond.RateType.DATA]!!
        }
        super.showError(appErrorInfo, false)
    }

    /**
     * Implemented in setupUi to open the CONSUMO destination.
     */
    interface OnNavigateHelpListener {
        fun onNavigateHelp()
    }
}
