/*
 * Shows the SIM card screen for the subscription in CurrentUserData.selectedSubscription, filling
 * its labels by SIM type and state and sending each panel tap to another screen. On view creation
 * it asks the view model for the SIM status of the selected msisdn and renders the subscription at
 * once. When the status LiveData emits, applySimStatus stores three flags and shows or hides the
 * activation panel. Those flags reach the next screens only through CurrentUserData, written at
 * tap time, so the activation and duplicate screens read whatever the latest status set.
 */
package melbelia.presentation.features.esim

import melbelia.R

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker
import app.ui.binding.ConstraintContentBinding
import app.ui.dialog.highlightWords
import app.ui.dialog.observeLiveData
import app.format.navigateTo
import app.model.ScreenId
import app.model.SimType
import melbelia.entity.SimStatus
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.sim.viewmodel.BaseSimFragment
import app.sim.viewmodel.SimViewModel

class SimFragment : BaseSimFragment<ConstraintContentBinding, SimViewModel>(
    R.layout.esim_sim_fragment,
    SimViewModel::class.java
) {
    /**
     * Written only by applySimStatus. All three flags stay false until a status arrives, so a tap
     * before that passes false onward.
     */
    private var simButtonActive = false
    private var esimButtonActive = false
    private var mandatoryPaymentEsim = false

    override fun setupUi() {}

    /**
     * Called when the user switches subscription: internet subscriptions go to ScreenId.CONSUMO
     * and inactive ones to ScreenId.INICIO. Only an active non-internet subscription stays here,
     * where the view is redrawn and the view model reloads its contents for the new subscription.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        if (newSubscription.isInternet) {
            navigateTo(ScreenId.CONSUMO.id)
        } else {
            if (newSubscription.isActive) {
                refreshSubscriptionView()
                viewModel.resetContents(newSubscription)
            } else {
                navigateTo(ScreenId.INICIO.id)
            }
        }
    }

    /**
     * Chrome is reset on every resume because the activation screens turn the back button on and
     * hide the drawer and product selector.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/sim-card-info", mainActivity)
        mainActivity.showLogoToolbar()
        mainActivity.setProductSelectorVisible(true)
        mainActivity.setMenuDrawerVisible(true)
        mainActivity.setBottomNavigationVisible(true)
        mainActivity.setBackButtonVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no selected subscription, no status is requested and refreshSubscriptionView
        // returns at once, so the layout keeps its defaults.
        val subscription = CurrentUserData.selectedSubscription

        subscription?.let {
            viewModel.loadStatus(it.msisdn)
        }

        refreshSubscriptionView()

        // applySimStatus runs after the render above, so its choice for the activation panel
        // overrides the VISIBLE set for eSIM lines.
        observeLiveData(viewModel.status) { status ->
            applySimStatus(status)
        }
    }

    /**
     * Both branches format label_twelve with the msisdn and an inserted text, then highlight that
     * inserted text in white_00. The eSIM branch inserts the number prefix. The other branch
     * inserts the non-compatible notice and leaves ctSimActive and ctSimDuplicate visibility
     * unchanged.
     */
    private fun refreshSubscriptionView() {
        val subscription = CurrentUserData.selectedSubscription ?: return
        val msisdn = subscription.msisdn
        val isEsim = subscription.simType == SimType.ESIM.value

        // Common labels
        binding.labelSeven.text = getString(R.string.esim_activation_sim_esim_label_seven)
        binding.labelTwo.text = getString(R.string.esim_activation_sim_esim_label_two)

        // A line counts as eSIM only if its simType equals SimType.ESIM.value and its msisdn is
        // non-empty. An eSIM line with an empty or null msisdn takes the non-compatible branch.
        if (isEsim && !msisdn.isNullOrEmpty()) {
            val prefix = getString(R.string.esim_subscription_number_prefix)
            val fullLabel = getString(R.string.esim_activation_sim_esim_label_twelve, msisdn, prefix)
            binding.tvSimLine.text = fullLabel

            // Highlight the prefix text
            binding.tvSimLine.highlightWords(Pair(prefix, Pair(true, R.color.white_00)))

            binding.labelNine.text = getString(R.string.esim_activation_sim_esim_label_nine)
            binding.labelFour.text = getString(R.string.esim_activation_sim_esim_label_four)

            binding.ctSimActive.visibility = View.VISIBLE
            binding.ctSimDuplicate.visibility = View.VISIBLE
        } else {
            val nonCompatibleText = getString(R.string.esim_subscription_non_compatible_operation)
            val fullLabel = getString(R.string.esim_activation_sim_esim_label_twelve, msisdn, nonCompatibleText)
            binding.tvSimLine.text = fullLabel

            // Highlight the non-compatible text
            binding.tvSimLine.highlightWords(Pair(nonCompatibleText, Pair(true, R.color.white_00)))

            binding.labelNine.text = getString(R.string.esim_activation_sim_esim_label_nine)
            binding.labelFour.text = getString(R.string.esim_activation_sim_esim_label_four)
        }

        // State drives ctValneVel and the four action panels. ACTIVE shows ctValneVel with the
        // normal texts and enables the panels. ACTIVATION_PENDING hides ctValneVel and leaves the
        // panels' enabled state as it was. DEACTIVATED_TEMPORARILY shows it with the deactivated
        // texts and disables all panels. Any other state hides it and enables the panels.
        when (subscription.state) {
            "ACTIVE" -> {
                binding.ctValneVel.visibility = View.VISIBLE
                binding.labelEight.text = getString(R.string.esim_activation_sim_esim_label_eight)
                binding.labelThree.text = getString(R.string.esim_activation_sim_esim_label_three)
                enableActions()
            }
            "ACTIVATION_PENDING" -> {
                binding.ctValneVel.visibility = View.GONE
            }
            "DEACTIVATED_TEMPORARILY" -> {
                binding.ctValneVel.visibility = View.VISIBLE
                binding.labelEight.text = getString(R.string.esim_activation_sim_esim_deactivated_label_eight)
                binding.labelThree.text = getString(R.string.esim_activation_sim_esim_deactivated_label_three)
                disableActions()
            }
            else -> {
                binding.ctValneVel.visibility = View.GONE
                enableActions()
            }
        }

        // This pass sets only visibility and texts, not enabled state. It hides ctValneVel for
        // every state other than ACTIVE and DEACTIVATED_TEMPORARILY, ACTIVATION_PENDING included.
        when (subscription.state) {
            "ACTIVE" -> {
                binding.ctValneVel.visibility = View.VISIBLE
                binding.labelEight.text = getString(R.string.esim_activation_sim_esim_label_eight)
                binding.labelThree.text = getString(R.string.esim_activation_sim_esim_label_three)
            }
            "DEACTIVATED_TEMPORARILY" -> {
                binding.ctValneVel.visibility = View.VISIBLE
                binding.labelEight.text = getString(R.string.esim_activation_sim_esim_deactivated_label_eight)
                binding.labelThree.text = getString(R.string.esim_activation_sim_esim_deactivated_label_three)
            }
            else -> {
                binding.ctValneVel.visibility = View.GONE
            }
        }

        // Each refresh sets the listeners again; setOnClickListener replaces the previous one, so
        // one tap still fires one handler.
        binding.ctSimActive.setOnClickListener { onSimButtonClick(it) }
        binding.ctSimDuplicate.setOnClickListener { onDuplicateClick(it) }
        binding.ctValneVel.setOnClickListener { onLockUnlockClick(it) }
        binding.panelFive.setOnClickListener { onPukClick(it) }
        binding.panelFour.setOnClickListener { onForwardingCallsClick(it) }
    }

    /**
     * Enables each panel and colours its pair of labels: ctSimActive with labelSeven/labelTwo,
     * ctSimDuplicate with labelNine/labelFour, panelFive with labelEleven/labelSix, panelFour with
     * labelTen/labelFive. The first label gets white_00 and the second white_05.
     */
    private fun enableActions() {
        binding.ctSimActive.isEnabled = true
        // The cast selects the Resources.getColor(int, Theme) overload; the colour resolves with
        // no theme applied.
        binding.labelSeven.setTextColor(resources.getColor(R.color.white_00, null as Resources.Theme?))
        binding.labelTwo.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.ctSimDuplicate.isEnabled = true
        binding.labelNine.setTextColor(resources.getColor(R.color.white_00, null as Resources.Theme?))
        binding.labelFour.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.panelFive.isEnabled = true
        binding.labelEleven.setTextColor(resources.getColor(R.color.white_00, null as Resources.Theme?))
        binding.labelSix.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.panelFour.isEnabled = true
        binding.labelTen.setTextColor(resources.getColor(R.color.white_00, null as Resources.Theme?))
        binding.labelFive.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
    }

    /**
     * Same panels and labels as enableActions, but every label gets white_05, so the title loses
     * its white_00 emphasis.
     */
    private fun disableActions() {
        binding.ctSimActive.isEnabled = false
        binding.labelSeven.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        binding.labelTwo.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.ctSimDuplicate.isEnabled = false
        binding.labelNine.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        binding.labelFour.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.panelFive.isEnabled = false
        binding.labelEleven.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        binding.labelSix.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        
        binding.panelFour.isEnabled = false
        binding.labelTen.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
        binding.labelFive.setTextColor(resources.getColor(R.color.white_05, null as Resources.Theme?))
    }

    /**
     * Null flags count as false through == true. For example, activeSimButton null with
     * activeESimButton true leaves simButtonActive false and the activation panel visible.
     */
    private fun applySimStatus(status: SimStatus) {
        simButtonActive = status.activeSimButton == true
        esimButtonActive = status.activeESimButton == true
        mandatoryPaymentEsim = status.mandatoryPaymenteSim == true

        // The activation entry is hidden when neither SIM nor eSIM activation is available
        if (!simButtonActive && !esimButtonActive) {
            binding.ctSimActive.visibility = View.GONE
        } else {
            binding.ctSimActive.visibility = View.VISIBLE
        }
    }

    /**
     * navigateTo gets no arguments here, so the flags go through CurrentUserData.
     * ActivationFragment reads them to show or hide its SIM and eSIM buttons.
     */
    private fun onSimButtonClick(view: View) {
        CurrentUserData.showSimButtonActivation = simButtonActive
        CurrentUserData.showEsimButtonActivation = esimButtonActive
        navigateTo(ScreenId.SIM_ACTIVATION.id, null, null, null)
    }

    /**
     * Stored before navigating so the value is in place when SIM_DUPLICATE opens.
     */
    private fun onDuplicateClick(view: View) {
        CurrentUserData.mandatoryPaymenteSim = mandatoryPaymentEsim
        navigateTo(ScreenId.SIM_DUPLICATE.id, null, null, null)
    }

    private fun onLockUnlockClick(view: View) {
        navigateTo(ScreenId.SIM_LOCK_UNLOCK.id, null, null, null)
    }

    private fun onPukClick(view: View) {
        navigateTo(ScreenId.SIM_PUK.id, null, null, null)
    }

    private fun onForwardingCallsClick(view: View) {
        navigateTo(ScreenId.SIM_FORWARDING_CALLS.id, null, null, null)
    }
}
