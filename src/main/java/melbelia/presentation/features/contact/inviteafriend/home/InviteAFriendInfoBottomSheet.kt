/*
 * Shows an info sheet with two text actions and a close button; each of the three dismisses the
 * sheet, and the two text actions then call the matching listener method, while close calls none.
 */
package melbelia.presentation.features.contact.inviteafriend.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import melbelia.R
import app.ui.binding.FragmentInviteAFriendInfoBinding

/**
 * The listener comes through this constructor and is called after the sheet dismisses itself. A
 * sheet the system recreates (rotation, process restore) has none until its screen sets it again.
 */
class InviteAFriendInfoBottomSheet(var inviteAFriendInfoBottomSheetListener: InviteAFriendInfoListener? = null) : CollapsedSheetFragment() {

    /**
     * Callbacks the host implements; onPrimaryAction answers the primary text and
     * onSecondaryAction the secondary text.
     */
    interface InviteAFriendInfoListener {
        fun onSecondaryAction()
        fun onPrimaryAction()
    }

    companion object {
        /**
         * Class name used as the fragment tag, so a host can show the sheet and later look it up
         * with the same string.
         */
        private val TAG: String? = InviteAFriendInfoBottomSheet::class.java.canonicalName

        fun getTag(): String? = TAG
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding: FragmentInviteAFriendInfoBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_invite_a_friend_info,
            viewGroup,
            false,
        )
        binding.primaryText.setOnClickListener { onPrimaryButtonClicked(it) }
        binding.secondaryText.setOnClickListener { onSecondaryButtonClicked(it) }
        binding.actionButton.setOnClickListener { onCloseButtonClicked(it) }
        return binding.root
    }

    private fun onPrimaryButtonClicked(view: View) {
        // Dismiss runs first, so the listener acts while the sheet is already closing; a null
        // listener leaves only the dismissal.
        dismiss()
        inviteAFriendInfoBottomSheetListener?.onPrimaryAction()
    }

    private fun onSecondaryButtonClicked(view: View) {
        dismiss()
        inviteAFriendInfoBottomSheetListener?.onSecondaryAction()
    }

    private fun onCloseButtonClicked(view: View) {
        dismiss()
    }
}
