/*
 * BaseInjectedFragmentB casts its generated component to this type and calls injectSheet once.
 */
package app.injection.fragments;

public interface FragmentInjectorD {

    void injectSheet(OtpFragment otpFragment);
}
