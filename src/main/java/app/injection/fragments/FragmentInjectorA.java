package app.injection.fragments;

/**
 * Implemented by the object from q(); BaseInjectedFragmentC casts to it and calls injectFragment
 * once.
 */
public interface FragmentInjectorA {

    void injectFragment(SmsCodeFragment smsCodeFragment);
}
