package com.melbelia.presentation.modules.mgm;

/**
 * Mgm History presenter
 */
public interface MgmHistoryPresenter {

  /**
   * Load info of Mgm
   */
  void loadMgmInfo();
}
