/*
 * Injection entry point a component offers for ConsumptionDetailFragment2.
 */
package app.hilt.fragment2;

public interface FragmentInjector {
   void inject(ConsumptionDetailFragment2 fragment);
}
