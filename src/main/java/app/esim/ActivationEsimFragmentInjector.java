/*
 * Declares the injection target the Hilt component fills for ActivationEsimFragment.
 */
package app.esim;

import melbelia.presentation.features.esim.activation.ActivationEsimFragment;

public interface ActivationEsimFragmentInjector {
    void inject(ActivationEsimFragment activationEsimFragment);
}
