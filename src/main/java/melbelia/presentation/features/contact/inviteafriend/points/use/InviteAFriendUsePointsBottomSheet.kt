/*
 * Offers a point amount and one of the user's active lines, then reports both to
 * onButtonPressedAction. onCreateView builds the amount list from a string array, keeping only
 * entries the available points cover, and mirrors the amount field's text into selectedQuantity
 * through a TextWatcher. Each emission of CurrentUserData.subscriptions reruns setupSubscriptions,
 * which filters active lines, sets the field hint and wires the line picker and confirm button.
 * The confirm button does nothing until selectedSubscription is set, either automatically when
 * only one active line exists or through the line picker.
 */
package melbelia.presentation.features.contact.inviteafriend.points.use

import app.di.CollapsedSheetFragment
import app.ui.binding.FragmentInviteAFriendUsePointsBottomSheetBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.format.PickerDialogs
import app.model.ProductType
import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.observeLiveData

/**
 * Bottom sheet that offers a point amount and one of the user's active lines, then passes the
 * chosen line's msisdn and the amount text to onButtonPressedAction. The available points are kept
 * in the arguments; a sheet the system recreates (rotation, process restore) has no action until its
 * screen sets it again.
 */
internal class InviteAFriendUsePointsBottomSheet(
    var onButtonPressedAction: ((String, String) -> Unit)? = null
) : CollapsedSheetFragment() {

    companion object {
        private val TAG = InviteAFriendUsePointsBottomSheet::class.java.canonicalName
        const val ARG_AVAILABLE_POINTS = "arg_available_points"

        val tag: String
            get() = TAG
    }

    /**
     * Reads the amount passed in the arguments on every access; with no arguments it is 0f, which
     * leaves no amount in the picker list.
     */
    private val availablePoints: Float
        get() = arguments?.getFloat(ARG_AVAILABLE_POINTS) ?: 0f

    /**
     * Stays null while several active lines exist and none has been picked, which keeps
     * onConfirmClicked from acting.
     */
    private var selectedSubscription: Subscription? = null

    /**
     * Only fed to the line picker as its current key, so the picker opens on this entry.
     */
    private var selectedPhoneNumber: String = ""

    private var selectedQuantity: String = ""

    private fun setupSubscriptions(
        binding: FragmentInviteAFriendUsePointsBottomSheetBinding,
        subscriptions: List<Subscription>
    ) {
        // Expects at least one active subscription, because first() below throws on an empty list.
        val activeSubscriptions = subscriptions.filter {
            it.isActive
        }

        activeSubscriptions.first().let {
            // The initial key uses hasAlias, while the picker labels use isInternet, so the key
            // only matches a picker entry when the two flags agree for that line.
            selectedPhoneNumber = if (it.hasAlias) {
                it.shortAlias
            } else {
                it.msisdn
            }
        }

        // With two or more active lines nothing is preselected, so the user must pick one before
        // confirming does anything.
        if (activeSubscriptions.size == 1) {
            selectedSubscription = activeSubscriptions.first()
        }

        // Starts from the number hint on every emission, then switches to the service hint if any
        // active line is FIBRA.
        binding.firstInputLayout.hint = getString(R.string.page_message_numero)
        activeSubscriptions.forEach {
            if (it.productType == ProductType.FIBRA) {
                binding.firstInputLayout.hint = getString(R.string.page_message_servicio)
            }
        }
        binding.edittextSelectPhoneNumber.setOnClickListener {
            showPhoneNumberPicker(activeSubscriptions, binding, it)
        }

        binding.actionButton.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun showPhoneNumberPicker(
        activeSubscriptions: List<Subscription>,
        binding: FragmentInviteAFriendUsePointsBottomSheetBinding,
        view: View
    ) {
        val msisdnOptionsArray = activeSubscriptions
            .map {
                if (it.isInternet) {
                    it.shortAlias
                } else {
                    it.msisdn
                }
            }
            .toTypedArray()

        PickerDialogs.showNumberPickerDialog(
            context = requireContext(),
            textView = binding.edittextSelectPhoneNumber,
            minValue = 1,
            maxValue = msisdnOptionsArray.size,
            title = null,
            keys = msisdnOptionsArray,
            currentKey = selectedPhoneNumber
        ) {
            onPhoneNumberSelected(activeSubscriptions, it)
        }
    }

    private fun onPhoneNumberSelected(
        activeSubscriptions: List<Subscription>,
        selectedValue: Int
    ) {
        // The picker values run from 1 to the list size, so subtracting one gives the list index:
        // a picked value of 2 selects activeSubscriptions[1].
        selectedSubscription = activeSubscriptions[selectedValue - 1]
    }

    private fun onConfirmClicked(view: View) {
        selectedSubscription?.let {
            // Sends the msisdn even when the picker showed the line's short alias, together with
            // the current text of the amount field.
            onButtonPressedAction?.invoke(it.msisdn, selectedQuantity)
            dismiss()
        }
    }

    private fun showQuantityPicker(
        binding: FragmentInviteAFriendUsePointsBottomSheetBinding,
        availableDataPointsArray: Array<String>,
        view: View
    ) {
        PickerDialogs.showNumberPickerDialog(
            context = requireContext(),
            textView = binding.edittextSelectQuantity,
            minValue = 1,
            maxValue = availableDataPointsArray.size,
            title = null,
            keys = availableDataPointsArray,
            currentKey = selectedQuantity
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentInviteAFriendUsePointsBottomSheetBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.text_input_form,
            container,
            false
        )

        val availableDataPointsStringArray: Array<String> =
            requireContext()
                .resources
                .getStringArray(R.array.data_points_array)

        // Defaults to the first entry of the full array, before the points filter below is
        // applied.
        selectedQuantity = availableDataPointsStringArray.first()

        // Only the amounts covered by the available points are offered
        val availableDataPointsArray: Array<String> = availableDataPointsStringArray
            .filter {
                // Drops the entry's last character and parses the rest: for a hypothetical entry
                // "100X", 100f is kept when availablePoints is 150f and dropped when it is 80f.
                availablePoints >= it.dropLast(1).toFloat()
            }
            .toTypedArray()

        binding.edittextSelectQuantity.setOnClickListener {
            showQuantityPicker(binding, availableDataPointsArray, it)
        }

        binding.edittextSelectQuantity.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Any text that reaches the amount field, typed or set from the picker,
                        // becomes the amount sent on confirm.
                        selectedQuantity = it.toString()
                    }
                }
            }
        )

        // Runs again on each emission, so every change to the subscription list recomputes the
        // default line and replaces the click listeners.
        observeLiveData(
            vmData = CurrentUserData.subscriptions
        ) {
            setupSubscriptions(
                binding = binding,
                subscriptions = it as List<Subscription>
            )
        }

        return binding.root
    }
}
