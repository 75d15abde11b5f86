package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicatePspFragment;

/**
 * DuplicatePspFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicatePspEntryPoint {
    void inject(DuplicatePspFragment duplicatePspFragment);
}
