/*
 * Supplies the screen's view and presenter to the component. The view is the one handed to the
 * constructor, and providePresenter builds a new MgmHistoryPresenterImpl from the view, navigator
 * and interactor on each call, so nothing here is shared between presenters except the view.
 */
package com.melbelia.presentation.modules.mgm.di;

import com.melbelia.domain.interactor.mgm.GetMgmHistory;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.mgm.MgmHistoryPresenter;
import com.melbelia.presentation.modules.mgm.MgmHistoryPresenterImpl;
import com.melbelia.presentation.modules.mgm.MgmHistoryView;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the Mgm history screen.
 */
@Module
public class MgmHistoryModule {

  private MgmHistoryView view;

  public MgmHistoryModule(MgmHistoryView view) {
    this.view = view;
  }

  @Provides public MgmHistoryView provideView() {
    return view;
  }

  @Provides public MgmHistoryPresenter providePresenter(MgmHistoryView view, Navigator navigator,
      GetMgmHistory getMgmHistory) {
    return new MgmHistoryPresenterImpl(view, navigator, getMgmHistory);
  }

}
