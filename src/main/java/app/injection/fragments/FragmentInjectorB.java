/*
 * BaseInjectedFragmentD casts its generated component to this type and calls injectDialog once.
 */
package app.injection.fragments;

public interface FragmentInjectorB {
    void injectDialog(VerificationCodeFragment verificationCodeFragment);
}
