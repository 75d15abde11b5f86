/*
 * The component type that injectIfNeeded casts to before injecting a RateBottomSheet.
 */
package app.hilt.fragment;

public interface SettingsFragmentInjector {
    void injectFragment(RateBottomSheet fragment);
}
