/*
 * Shows an informational sheet whose message contains one clickable, accent-coloured phrase.
 * Tapping that phrase closes the sheet and then calls onConfirmed on the listener, if one is set.
 * The close button only dismisses, without notifying the listener.
 */
package melbelia.presentation.features.contact.inviteafriend.points.use

import app.di.CollapsedSheetFragment
import app.ui.binding.FragmentInviteAFriendUsePointsInfoBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.format.setClickableTextWithColor
import androidx.core.content.ContextCompat
import melbelia.R
import app.ui.dialog.removeLinkUnderlines

/**
 * A sheet the system recreates (rotation, process restore) has no listener until its screen sets it
 * again.
 */
internal class InviteAFriendUsePointsInfoBottomSheet(
    var inviteAFriendUsePointsInfoBottomSheetListener: InviteAFriendUsePointsInfoBottomSheetListener? = null
) : CollapsedSheetFragment() {

    companion object {
        private val TAG = InviteAFriendUsePointsInfoBottomSheet::class.java.canonicalName

        val tag: String
            get() = TAG
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Dismisses before notifying, so the listener acts after the sheet has started closing; with
     * no listener set, the tap only closes the sheet.
     */
    private fun onDialogActionClicked() {
        dismiss()
        inviteAFriendUsePointsInfoBottomSheetListener?.onConfirmed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentInviteAFriendUsePointsInfoBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.action_card,
            container,
            false
        )

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        val color = ContextCompat.getColor(
            requireContext(),
            R.color.color_on_surface_accent1
        )
        // Only the stringClickable part inside the message body triggers the action; the rest of
        // the text is plain.
        binding.textviewDialogMessage.setClickableTextWithColor(
            string = getString(R.string.page_users_tabs_message_informacion_punto_dialogo_cuerpo),
            stringClickable = getString(R.string.page_users_tabs_message_informacion_punto_dialogo_tormentas),
            color = color
        ) {
            onDialogActionClicked()
        }

        // Runs after the clickable text is set, so it applies to the link just created.
        binding.textviewDialogMessage.removeLinkUnderlines()

        return binding.root
    }

    /**
     * Implemented by the screen that opens the sheet and assigned through the constructor or the
     * property.
     */
    interface InviteAFriendUsePointsInfoBottomSheetListener {
        fun onConfirmed()
    }
}
