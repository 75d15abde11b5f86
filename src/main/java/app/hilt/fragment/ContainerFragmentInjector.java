/*
 * The component type that injectIfNeeded casts to in order to inject ExtraInfoBottomSheet.
 */
package app.hilt.fragment;

public interface ContainerFragmentInjector {
    void injectFragment(ExtraInfoBottomSheet fragment);
}
