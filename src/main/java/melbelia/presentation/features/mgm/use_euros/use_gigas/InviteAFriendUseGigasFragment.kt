package melbelia.presentation.features.mgm.use_euros.use_gigas

import melbelia.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.format.navigateToFragmentWithDefaults
import app.gigas.GigasMgmViewModel
import app.gigas.UseGigasInjectableFragment
import app.model.ScreenId
import app.ui.binding.FragmentInviteAFriendUseGigasBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData

/**
 * Exchanges MGM points for data: the user picks one of the lines and one of the amounts that the
 * exchange screen sends (ARGS_LIST_MSISDN, ARGS_LIST_AMOUNTS) and confirms; the amount's key goes
 * to the view model's call. A refusal shows through BaseAppFragment's error dialog.
 */
class InviteAFriendUseGigasFragment : UseGigasInjectableFragment(R.layout.fragment_invite_a_friend_use_gigas, GigasMgmViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding as FragmentInviteAFriendUseGigasBinding
        val gigasViewModel = viewModel as GigasMgmViewModel
        val msisdns = arguments?.getSerializable(ARGS_LIST_MSISDN) as? List<String> ?: emptyList()
        val amounts = arguments?.getSerializable(ARGS_LIST_AMOUNTS) as? Map<Float, String> ?: emptyMap()
        // Each choice keeps its value in its tag; the first of each group starts checked.
        msisdns.forEach { addChoice(views.radioGroupLines, it, it) }
        amounts.forEach { (amount, label) -> addChoice(views.radioGroupAmounts, label, amount) }
        views.buttonUseGigas.isEnabled = msisdns.isNotEmpty() && amounts.isNotEmpty()
        views.buttonUseGigas.setOnClickListener {
            gigasViewModel.refreshGigas(checked(views.radioGroupLines) as String, (checked(views.radioGroupAmounts) as Float).toLong())
        }
        views.imageviewUseGigasInfo.setOnClickListener {
            InviteAFriendGigasInfoFragment { navigateToFragmentWithDefaults(ScreenId.PREGUNTAS_FRECUENTES.id) }
                .show(parentFragmentManager, InviteAFriendGigasInfoFragment.TAG)
        }
        // A sheet restored after recreation has lost its callback; it gets this screen's again.
        (parentFragmentManager.findFragmentByTag(InviteAFriendGigasInfoFragment.TAG) as? InviteAFriendGigasInfoFragment)
            ?.actionFAQ = { navigateToFragmentWithDefaults(ScreenId.PREGUNTAS_FRECUENTES.id) }
        observeLiveData(gigasViewModel.gigasState) { done ->
            if (done == true) showDone(views)
        }
    }

    private fun addChoice(group: RadioGroup, text: String, value: Any) {
        val button = RadioButton(requireContext()).apply {
            this.text = text
            tag = value
        }
        group.addView(button)
        if (group.childCount == 1) group.check(button.id)
    }

    private fun checked(group: RadioGroup): Any = group.findViewById<View>(group.checkedRadioButtonId).tag

    private fun showDone(views: FragmentInviteAFriendUseGigasBinding) {
        val amount = views.radioGroupAmounts.findViewById<RadioButton>(views.radioGroupAmounts.checkedRadioButtonId).text
        alertDialogConfirmDefaults(
            this,
            title = getString(R.string.generic_success_dialog_title),
            message = getString(R.string.mgm_use_gigas_success, amount, checked(views.radioGroupLines)),
            icon = R.drawable.ic_euro_turquoise,
            iconTint = ContextCompat.getColor(views.root.context, R.color.subtext_turquoise),
            cancelable = false,
            positiveButtonTitle = getString(R.string.back_button),
            positiveButtonAction = { navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id) }
        )
    }

    override fun onResume() {
        super.onResume()
        mainActivity.let {
            it.setToolbarVisible(true)
            it.setToolbarTitle(it.getString(R.string.mgm_use_gigas_title), Gravity.CENTER, true)
            it.setBackButtonVisible(true)
            it.setMenuDrawerVisible(false)
            it.setProductSelectorVisible(false)
        }
    }

    companion object {
        const val ARGS_LIST_MSISDN = "ARGS_LIST_MSISDN"
        const val ARGS_LIST_AMOUNTS = "ARGS_LIST_AMOUNTS"
    }
}
