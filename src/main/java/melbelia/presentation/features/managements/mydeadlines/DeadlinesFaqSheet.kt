/*
 * Builds the FAQ bottom sheet's view through data binding. It wires the action button to close the
 * sheet and record an analytics screen, and turns the phone-number part of the FAQ text into a
 * link to the dialer. The companion supplies the tag under which callers show the sheet.
 */
package melbelia.presentation.features.managements.mydeadlines

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsTracker
import app.format.setClickableTextWithColor
import app.di.CollapsedSheetFragment
import melbelia.R
import app.ui.binding.FragmentMydeadlinesFaqBottomsheetBinding
import melbelia.presentation.features.MainActivity
import app.ui.dialog.LogLevel

/**
 * Bottom sheet with FAQ text whose phone number is tappable and opens the dialer. A sheet the system
 * recreates (rotation, process restore) has no appActivity and tracks with the activity it is in.
 */
class DeadlinesFaqSheet(
    private val appActivity: MainActivity? = null
) : CollapsedSheetFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated as a generic binding and then cast, so the layout must generate
        // FragmentMydeadlinesFaqBottomsheetBinding or the cast throws.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_mydeadlines_faq_bottomsheet, container, false) as FragmentMydeadlinesFaqBottomsheetBinding
        binding.actionButton.setOnClickListener { onInformationClicked(it) }
        // Only the deadlines_faq_phone substring of the title text gets the main color and the tap
        // handler.
        binding.textviewDialogMessage.setClickableTextWithColor(
            string = getString(R.string.deadlines_faq_title),
            stringClickable = getString(R.string.deadlines_faq_phone),
            color = ContextCompat.getColor(requireContext(), R.color.main_color),
        ) { dialSupport() }
        return binding.root
    }

    private fun onInformationClicked(it: View) {
        // Dismisses before tracking, so the sheet closes even if tracking throws.
        dismiss()
        try {
            // Uses the activity passed in, or else the hosting activity if it is a MainActivity,
            // otherwise null; any exception here is caught.
            AnalyticsTracker.trackScreenName("/melbelia/privatearea/outstanding-payments/information", appActivity ?: activity as? MainActivity)
        } catch (e: Exception) {
            LogLevel.VERBOSE
        }
    }

    private fun dialSupport() {
        // ACTION_DIAL only fills the dialer with the number and leaves the call to the user.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:1234")
        startActivity(dialIntent)
    }

    companion object FACTORY {
        /**
         * Java's canonicalName can be null, hence the nullable type; tag just exposes the same
         * value.
         */
        val TAG: String? = DeadlinesFaqSheet::class.java.canonicalName
        val tag: String? get() = TAG

        fun newInstance(appActivity: MainActivity) = DeadlinesFaqSheet(appActivity)
    }
}
