package brisano;

import melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment;

public interface BrisaNoInjector {
    /**
     * Implemented by the component from generatedComponent(); BrisaNoFragmentBase.injectOnce casts to it.
     */
    void injectBrisaNoFragment(BrisaNoFragment fragment);
}
