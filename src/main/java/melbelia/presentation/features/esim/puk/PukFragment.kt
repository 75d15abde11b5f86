/*
 * Shows or hides the PUK code for the selected subscription, using one button that switches
 * between the two states. setupUi sets the starting visibility from whatever the view model
 * already holds, wires the button and observes the PUK live data. Each emitted Puk goes to
 * showPuk, which reveals the code, relabels the button and reports a view event. Requests start in
 * onButtonClick through loadPuk. Failures arrive in showError, which reports a negative event for
 * the PUK endpoint.
 */
package melbelia.presentation.features.esim.puk

import melbelia.R
import analytics.AnalyticsTracker
import android.view.Gravity
import android.view.View
import app.ui.binding.ThreeButtonBinding
import app.error.AppErrorInfo
import app.ui.dialog.observeLiveData
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.di.BaseAppFragment
import app.presentation.puk.PukViewModel
import melbelia.entity.Puk
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

class PukFragment : BaseAppFragment<ThreeButtonBinding, PukViewModel>(R.layout.fragment_puk, PukViewModel::class.java) {

    val pukViewModel: PukViewModel
        get() = viewModel

    // The button either hides the shown PUK or requests it for the selected line
    fun onButtonClick(view: View) {
        // The button's current label is the only toggle state, so a label matching neither string
        // does nothing.
        val title = binding.firstButton.text
        if (title == getString(R.string.puk_hide)) {
            pukViewModel.clearPuk()
            binding.firstButton.text = getString(R.string.puk_show)
        } else if (title == getString(R.string.puk_show)) {
            // With no selected subscription, no request is made and the screen stays unchanged.
            CurrentUserData.selectedSubscription?.let {
                pukViewModel.loadPuk(it.msisdn)
            }
        }
    }

    private fun showPuk(puk: Puk) {
        // A null or blank code hides the panel, yet the button label still switches to hide below.
        binding.lyShowPuk.visibility =
            if (puk.puk.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.thirdText.text = puk.puk
        binding.firstButton.text = getString(R.string.puk_hide)
        // The positive view event is sent only for a non-blank code.
        puk.puk?.takeIf { it.isNotBlank() }?.let {
            AnalyticsTracker.sendPukViewEvent("yes", requireActivity() as MainActivity)
        }
    }


    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        activity.setToolbarVisible(true)
        activity.setToolbarTitle(
            activity.getString(R.string.puk_title),
            Gravity.CENTER,
            true
        )
        activity.setBackButtonVisible(true)
        activity.setMenuDrawerVisible(false)
        activity.setProductSelectorVisible(false)
    }

    override fun setupUi() {
        // This restores visibility from a value the view model already holds, before the observer
        // delivers anything.
        binding.lyShowPuk.visibility =
            if (pukViewModel.pukLiveData.value?.puk.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.firstButton.setOnClickListener(::onButtonClick)

        observeLiveData(pukViewModel.pukLiveData) {
            showPuk(it)
        }
    }

    override fun showError(
        appErrorInfo: AppErrorInfo,
        closeActivity: Boolean
    ) {
        // Only errors from the SIM_PUK_VIEW endpoint count as a failed view.
        if (appErrorInfo.endpoint == "SIM_PUK_VIEW") AnalyticsTracker.sendPukViewEvent("no", requireActivity() as MainActivity)
        // The caller's closeActivity flag is ignored, so an error never closes the activity from
        // here.
        super.showError(appErrorInfo, false)
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(
            this,
            ScreenId.MI_TARJETA_SIM.id
        )
        return true
    }
}
