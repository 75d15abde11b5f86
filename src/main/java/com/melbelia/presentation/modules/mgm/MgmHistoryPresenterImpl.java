/*
 * Loads the Mgm history for its view: loadMgmInfo shows a loading indicator and hands the single
 * shared callback to the interactor. On success the callback hides the loading and passes the
 * result to onLoadMgmHistory. On error it hides the loading and defers to BasePresenter's
 * manageError, and onRetry repeats the whole load.
 */
package com.melbelia.presentation.modules.mgm;

import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.mgm.GetMgmHistory;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

public class MgmHistoryPresenterImpl extends BasePresenter implements MgmHistoryPresenter {

  private MgmHistoryView view;
  private GetMgmHistory mgmHistoryInteractor;

  private final InteractorCallback getMgmHistoryListener = new InteractorCallback<MgmHistory>() {
    @Override public void onSuccess(MgmHistory result) {
      view.hideLoading();
      view.onLoadMgmHistory(result);
    }
    @Override public void onError(ErrorBundle errorBundle) {
      view.hideLoading();
      manageError(errorBundle, true);
    }
  };

  public MgmHistoryPresenterImpl(MgmHistoryView view, Navigator navigator, GetMgmHistory getMgmHistory) {
    super(view, navigator);
    this.view = view;
    this.mgmHistoryInteractor = getMgmHistory;
  }

  @Override protected void onRetry() {
    loadMgmInfo();
  }

  @Override public void loadMgmInfo() {
    view.showLoading(null, false);
    mgmHistoryInteractor.getMgmHistory(getMgmHistoryListener);
  }
}
