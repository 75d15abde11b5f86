/*
 * Declares the injection target the Hilt component fills for ActivationSimFragment.
 */
package app.esim;

import melbelia.presentation.features.esim.activation.ActivationSimFragment;

public interface ActivationSimFragmentInjector {
    void inject(ActivationSimFragment activationSimFragment);
}
