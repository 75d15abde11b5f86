package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateEmailFragment;

/**
 * DuplicateEmailFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateEmailEntryPoint {
    void inject(DuplicateEmailFragment duplicateEmailFragment);
}
