package app.di.fragment;

/**
 * The generatedComponent() result is cast to this in inject, so a mismatch throws ClassCastException.
 */
public interface FragmentInjector {
    public void injectRateInfoBottomSheet(RateInfoBottomSheet fragment);
}
