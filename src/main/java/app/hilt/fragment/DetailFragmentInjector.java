/*
 * injectIfNeeded casts the generated component to this in order to fill a ConditionsBottomSheet.
 */
package app.hilt.fragment;

public interface DetailFragmentInjector {
    void injectFragment(ConditionsBottomSheet fragment);
}
