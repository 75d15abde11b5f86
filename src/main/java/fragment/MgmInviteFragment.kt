package fragment

import melbelia.R

import app.mgm.injection.MgmViewModel

/**
 * The "invite your friends" tab of the MGM container.
 */
class MgmInviteFragment : HiltFragment(R.layout.fragment_mgm_invite_friends, MgmViewModel::class.java)
