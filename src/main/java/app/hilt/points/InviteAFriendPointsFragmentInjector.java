package app.hilt.points;

import melbelia.presentation.features.contact.inviteafriend.points.InviteAFriendPointsFragment;

/**
 * inject() casts the result of generatedComponent() to this type. It throws ClassCastException if that object does
 * not implement it.
 */
public interface InviteAFriendPointsFragmentInjector {
    void injectFragment(InviteAFriendPointsFragment fragment);
}
