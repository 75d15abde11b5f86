package app.hiring.tv;

import melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment;

public interface ChangeUserInjector {
  /**
   * ChangeUserFragmentBase casts its component to this interface; a mismatch throws
   * ClassCastException.
   */
  void injectChangeUser(ChangeUserFragment changeUserFragment);
}
