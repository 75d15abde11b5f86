/*
 * injectIfNeeded casts the generated component to this to inject a SimpleBottomSheet.
 */
package app.hilt.fragment;

public interface ListFragmentInjector {
    void injectFragment(SimpleBottomSheet fragment);
}
