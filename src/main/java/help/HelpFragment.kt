/*
 * Help screen in a bottom sheet that shows tappable phone and mail links and a button that returns
 * to login. onCreateView inflates the layout through data binding, colours both links with the
 * secondary colour and wires each tap to an Intent. The button collapses the sheet and hides the
 * floating button before navigating.
 */
package help

import app.di.CollapsedSheetFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.model.ScreenId
import melbelia.R
import app.ui.binding.FragmentHelpBinding
import app.format.setClickableTextWithColor
import app.format.navigateToFragmentWithDefaults

class HelpFragment : CollapsedSheetFragment() {
    /**
     * Looked up on each access with requireView(), so it throws if read before the view exists or
     * after it is destroyed.
     */
    private val floatingButton: FloatingActionButton
        get() = requireView().findViewById(R.id.floating_button)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no host activity, no view is built and null is returned.
        return if (activity != null) {
            val layoutId = R.layout.fragment_help
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container.
            val binding = DataBindingUtil.inflate<FragmentHelpBinding>(inflater, layoutId, container, false)
            val rootView = binding.root
            // Reads the colour once and passes the same value to both links.
            val color = ContextCompat.getColor(requireContext(), R.color.colorSecondary)

            bindPhoneLink(binding, color)
            bindMailLink(binding, color)

            binding.button.setOnClickListener {
                navigateToLogin()
            }

            rootView
        } else {
            null
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity
    }

    fun bindMailLink(binding: FragmentHelpBinding, color: Int) {
        val view = binding.textviewMail
        val paddedText = getString(R.string.rs)
        val mailText = getString(R.string.mail)
        // Only the mailText part of paddedText is meant to become the clickable span in the given
        // colour.
        view.setClickableTextWithColor(paddedText, mailText, color) {
            openMailChooser()
        }
    }

    fun bindPhoneLink(binding: FragmentHelpBinding, color: Int) {
        val view = binding.textviewPhone
        val text = getString(R.string.ll)
        val phoneNumber = getString(R.string.number)
        view.setClickableTextWithColor(text, phoneNumber, color) {
            // The tap dials the literal 1644 passed here, not the phoneNumber string shown in the
            // text.
            dialNumber(1644)
        }
    }

    fun navigateToLogin() {
        // Collapses the sheet and hides the floating button before the screen changes, so neither
        // stays open over the login screen.
        collapseAndHide()
        navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
    }

    fun collapseAndHide() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        floatingButton.hide()
    }

    fun openMailChooser() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // SENDTO with a mailto URI limits the chooser to apps that handle email.
            data = Uri.fromParts("mailto", "soporte@support.example", null as String?)
        }

        // The chooser title is a fixed literal, not a string resource.
        val chooser = Intent.createChooser(intent, "Necesito ayuda")
        startActivity(chooser)
    }

    fun dialNumber(number: Int) {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            data = Uri.parse("tel:$number")
        })
    }

    companion object {
        /**
         * Derived from the class name, so it stays stable for fragment lookups.
         */
        val TAG: String = HelpFragment::class.java.canonicalName

        fun newInstance(): HelpFragment {
            return HelpFragment().apply {
                // Sets an empty Bundle, so arguments is non-null for later reads.
                arguments = Bundle()
            }
        }
    }
}
