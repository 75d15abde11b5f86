package fragment

import melbelia.R

import android.view.View
import app.mgm.injection.MgmViewModel
import melbelia.presentation.features.mgm.MgmContainerFragment
import melbelia.presentation.features.mgm.invite.WhatToDoInfoView

/**
 * The "invite your friends" tab of the MGM container: how inviting works, and a button that asks
 * the container's view model for a new invitation code (the container shows it in its sheet).
 */
class MgmInviteFragment : HiltFragment(R.layout.fragment_mgm_invite_friends, MgmViewModel::class.java) {
    override fun setupUi() {
        val root = binding.root
        root.findViewById<WhatToDoInfoView>(R.id.mgm_invite_steps).loadText()
        root.findViewById<View>(R.id.mgm_invite_button).setOnClickListener {
            (parentFragment as? MgmContainerFragment)?.viewModel?.refreshInvitationCode()
        }
    }
}
