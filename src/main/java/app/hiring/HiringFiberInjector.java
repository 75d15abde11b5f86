package app.hiring;

import melbelia.presentation.features.hiring.fiber.HiringFiberFragment;

public interface HiringFiberInjector {
    /**
     * Implemented by the component returned from generatedComponent(); injectOnce casts to this type.
     */
    void injectHiringFiberFragment(HiringFiberFragment fragment);
}
