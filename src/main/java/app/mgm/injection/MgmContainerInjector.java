package app.mgm.injection;

import melbelia.presentation.features.mgm.MgmContainerFragment;

/**
 * Implemented by whatever generatedComponent() returns in HiltMgmContainerFragment, which casts it to this type.
 */
public interface MgmContainerInjector {
  void injectMgmContainer(MgmContainerFragment fragment);
}
