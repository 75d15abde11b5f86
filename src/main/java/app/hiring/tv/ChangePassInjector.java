package app.hiring.tv;

import melbelia.presentation.features.hiring.simyotv.efforts.ChangePassFragment;

public interface ChangePassInjector {
  /**
   * The component from ChangePassFragmentBase.generatedComponent() is cast to this type before the call.
   */
  void injectChangePass(ChangePassFragment changePassFragment);
}
