/*
 * Declares the injection target the Hilt component fills for ActivationFragment.
 */
package app.esim;

import melbelia.presentation.features.esim.activation.ActivationFragment;

public interface ActivationFragmentInjector {
    void inject(ActivationFragment activationFragment);
}
