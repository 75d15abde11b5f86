package app.sim.viewmodel;

import melbelia.presentation.features.esim.SimFragment;

/**
 * injectFragment casts the result of generatedComponent() to this type; any other type throws ClassCastException.
 */
public interface SimFragmentInjector {
  void injectSimFragment(SimFragment simFragment);
}
