/*
 * The type that injectIfNeeded casts the component to when it injects a MessageBottomSheet.
 */
package app.hilt.fragment;

public interface DialogFragmentInjector {
    void injectFragment(MessageBottomSheet fragment);
}
