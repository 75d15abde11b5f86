package app.hiring2;

import melbelia.presentation.features.hiring.mobilefiber.HiringMobileFiberFragment;

public interface HiringMobileFiberInjector {
    /**
     * Implemented by the component returned from generatedComponent(); injectOnce casts to this type.
     */
    void injectHiringMobileFiberFragment(HiringMobileFiberFragment fragment);
}
