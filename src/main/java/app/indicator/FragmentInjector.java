/*
 * Declares the one call that injects a ZippingBottomSheetFragment from its component.
 */
package app.indicator;

public interface FragmentInjector
{

    public abstract void injectFragmentTarget(ZippingBottomSheetFragment zippingbottomsheetfragment);
}
