/*
 * Loads chart graphs for a subscription in the background and hands them to a listener on the main
 * thread. getCharts stores the subscription, bill cycle, biannual flag and refresh flag in fields,
 * then runs this object on threadExecutor. execute reads those fields, so a second call made
 * before the first one runs replaces its parameters. Errors reach checkError without the widget
 * flag, so only codes "997" and "9999" lead to autologin and a retry.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.util.List;

import javax.inject.Inject;

public class GetCharts extends BaseInteractor<List<Graph>> {

  private final ConsumptionRepository consumptionRepository;

  private SubscriptionBo subscriptionBo;
  private Integer billCycle;
  private boolean biannual;

  /**
   * Success is moved to the main thread before the listener sees it. The listener is read when the
   * posted Runnable runs, not when the result arrives.
   */
  private RepositoryCallback<List<Graph>> callback = new RepositoryCallback<List<Graph>>() {
    @Override
    public void onSuccess(final List<Graph> graphs) {
      mainThread.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) listener.onSuccess(graphs);
        }
      });
    }

    @Override
    public void onError(final Exception exception) {
      checkError(exception);
    }
  };

  @Inject
  public GetCharts(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository) {
    super(threadExecutor, mainThread, melbeliaRepository);
    this.consumptionRepository = consumptionRepository;
  }

  public void getCharts(SubscriptionBo subscriptionBo, Integer billCycle, boolean biannual, boolean forceCloud, InteractorCallback<List<Graph>> listener) {
    this.subscriptionBo = subscriptionBo;
    this.billCycle = billCycle;
    this.biannual = biannual;
    // forceCloud becomes the refresh argument passed to getGraphs.
    this.refresh = forceCloud;
    this.listener = listener;
    threadExecutor.execute(this);
  }

  @Override
  public void execute() {
    consumptionRepository.getGraphs(subscriptionBo, billCycle, biannual, refresh, callback);
  }

  @Override
  public void manageError(final Exception exception) {
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) listener.onError(new RepositoryErrorBundle(exception));
      }
    });
  }
}
