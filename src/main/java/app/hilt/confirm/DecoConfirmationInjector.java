/*
 * injectIfNeeded casts the generated component to this type to inject the fragment.
 */
package app.hilt.confirm;

import melbelia.presentation.features.hiring.simyotv.confirm.DecoConfirmationFragment;

public interface DecoConfirmationInjector {
    void injectFragment(DecoConfirmationFragment fragment);
}
