package app.gigas;

import melbelia.presentation.features.mgm.use_euros.use_gigas.InviteAFriendUseGigasFragment;

/**
 * inject() casts the result of generatedComponent() to this type. It throws ClassCastException if that object does
 * not implement it.
 */
public interface UseGigasFragmentInjector {
    void injectFragment(InviteAFriendUseGigasFragment fragment);
}
