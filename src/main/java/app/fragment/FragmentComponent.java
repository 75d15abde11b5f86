/*
 * Declares the injection method BaseFragment calls on its component.
 */
package app.fragment;

public interface FragmentComponent {
    void injectFragment(RechargeFragment2 fragment);
}
