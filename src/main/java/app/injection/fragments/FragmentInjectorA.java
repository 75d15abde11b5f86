package app.injection.fragments;

/**
 * Implemented by the object from generatedComponent(); BaseInjectedFragmentC casts to it and calls injectFragment
 * once.
 */
public interface FragmentInjectorA {

    void injectFragment(SmsCodeFragment smsCodeFragment);
}
