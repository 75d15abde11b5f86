package app.hiring;

import melbelia.presentation.features.hiring.mobile.HiringMobileFragment;

public interface HiringMobileInjector {
    /**
     * Implemented by the component returned from generatedComponent(); injectOnce casts to this type.
     */
    void injectHiringMobileFragment(HiringMobileFragment fragment);
}
