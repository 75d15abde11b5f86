/*
 * Declares the injection target the Hilt component fills for ActivationSimDataFragment.
 */
package app.esim;

import melbelia.presentation.features.esim.activation.ActivationSimDataFragment;

public interface ActivationSimDataFragmentInjector {
    void inject(ActivationSimDataFragment activationSimDataFragment);
}
