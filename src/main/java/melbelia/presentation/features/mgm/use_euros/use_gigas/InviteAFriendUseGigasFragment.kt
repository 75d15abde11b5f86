package melbelia.presentation.features.mgm.use_euros.use_gigas

import melbelia.R

import app.gigas.GigasMgmViewModel
import app.gigas.UseGigasInjectableFragment

/**
 * Exchanges MGM points for data.
 */
class InviteAFriendUseGigasFragment : UseGigasInjectableFragment(R.layout.fragment_invite_a_friend_use_gigas, GigasMgmViewModel::class.java)
