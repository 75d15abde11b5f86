package app.esim.duplicate;

import melbelia.presentation.features.esim.duplicate.DuplicateAddressFragmentWebview;

/**
 * DuplicateAddressWebviewFragmentBase casts generatedComponent() to this type and calls inject once per instance.
 */
public interface DuplicateAddressWebviewEntryPoint {
    void inject(DuplicateAddressFragmentWebview duplicateAddressFragmentWebview);
}
