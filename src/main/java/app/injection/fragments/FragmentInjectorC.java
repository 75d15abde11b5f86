/*
 * BaseInjectedFragmentA casts its generated component to this type and calls injectScreen once.
 */
package app.injection.fragments;

public interface FragmentInjectorC {

    void injectScreen(OtpVerificationFragment otpVerificationFragment);
}
