/*
 * Shows an info dialog about using gigas, with a close button and a message whose last part is a
 * coloured link. Tapping the link dismisses the dialog and then calls the FAQ callback passed to
 * the constructor. The close button only dismisses it.
 */
package melbelia.presentation.features.mgm.use_euros.use_gigas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.FragmentInviteAFriendUseGigasInfoBinding
import app.gigas.UseGigasInjectableBaseFragment
import app.ui.dialog.removeLinkUnderlines
import melbelia.R
import app.format.setClickableTextWithColor

/**
 * The FAQ callback comes through this constructor. A sheet the system recreates (rotation, process
 * restore) has none until its screen sets it again.
 */
class InviteAFriendGigasInfoFragment(
    var actionFAQ: (() -> Unit)? = null
) :
    UseGigasInjectableBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires the layout to produce FragmentInviteAFriendUseGigasInfoBinding,
        // otherwise it throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_invite_a_friend_use_gigas_info,
            container,
            false
        ) as FragmentInviteAFriendUseGigasInfoBinding
        binding.confirmButton.setOnClickListener { onCloseClick(it) }
        val primaryTextColor = ContextCompat.getColor(requireActivity(), R.color.Primary_General_01)
        // The message is the question text, one space, then the link text, so the clickable part
        // is the tail of the string.
        binding.textviewDialogMessage.setClickableTextWithColor(
            string = getString(R.string.mgm_use_gigas_ask_text) + " " + getString(R.string.mgm_use_gigas_ask_link_text),
            stringClickable = getString(R.string.mgm_use_gigas_ask_link_text),
            color = primaryTextColor,
            click = { onActionClick() }
        )
        // Runs after the clickable text is set, so it acts on the text that now contains the link.
        binding.textviewDialogMessage.removeLinkUnderlines()
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onActionClick() {
        // dismiss() runs before the FAQ callback, so the callback runs after it.
        dismiss()
        actionFAQ?.invoke()
    }

    companion object {
        /**
         * Holds the class's canonical name, which is typed as nullable.
         */
        val TAG: String? = InviteAFriendGigasInfoFragment::class.java.canonicalName
    }
}
