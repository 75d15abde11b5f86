package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateNoChangeFragment;

/**
 * DuplicateNoChangeFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateNoChangeEntryPoint {
    void inject(DuplicateNoChangeFragment duplicateNoChangeFragment);
}
