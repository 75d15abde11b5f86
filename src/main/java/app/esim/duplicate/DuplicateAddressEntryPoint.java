package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragment;

/**
 * DuplicateAddressFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateAddressEntryPoint {
    void inject(DuplicateAddressFragment duplicateAddressFragment);
}
