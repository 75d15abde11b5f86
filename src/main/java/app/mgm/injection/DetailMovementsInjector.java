package app.mgm.injection;

import melbelia.presentation.features.mgm.DetailMovementsFragment;

/**
 * Implemented by whatever generatedComponent() returns in HiltDetailMovementsFragment, which casts it to this type.
 */
public interface DetailMovementsInjector {
  void injectDetailMovements(DetailMovementsFragment fragment);
}
