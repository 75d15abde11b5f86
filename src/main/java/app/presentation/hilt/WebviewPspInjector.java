/*
 * Declares the injection call that WebviewPspBaseFragment.inject makes on its component.
 */
package app.presentation.hilt;

import melbelia.presentation.features.psp.WebviewPspFragment;

public interface WebviewPspInjector {
    public void injectWebviewPspFragment(WebviewPspFragment fragment);
}
