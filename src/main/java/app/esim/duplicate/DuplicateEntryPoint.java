package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateFragment;

/**
 * DuplicateFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateEntryPoint {
    void inject(DuplicateFragment duplicateFragment);
}
