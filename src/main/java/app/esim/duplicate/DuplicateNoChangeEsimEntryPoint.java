package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateNoChangeFragmentEsim;

/**
 * DuplicateNoChangeEsimFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateNoChangeEsimEntryPoint {
    void inject(DuplicateNoChangeFragmentEsim duplicateNoChangeFragmentEsim);
}
