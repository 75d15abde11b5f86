package valnevel;

import melbelia.presentation.features.esim.lockunlock.LockUnlockFragment;

/**
 * injectFragment casts the result of generatedComponent() to this type; any other type throws ClassCastException.
 */
public interface LockUnlockFragmentInjector {
  void injectLockUnlockFragment(LockUnlockFragment lockUnlockFragment);
}
