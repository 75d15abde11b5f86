package app.hiring.tv;

import melbelia.presentation.features.hiring.simyotv.efforts.EffortsPinParentalFragment;

public interface EffortsPinParentalInjector {
  /**
   * The component returned by generatedComponent() must implement this interface, or the cast there throws.
   */
  void injectEffortsPinParental(EffortsPinParentalFragment effortsPinParentalFragment);
}
