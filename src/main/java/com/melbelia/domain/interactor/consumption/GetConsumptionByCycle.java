/*
 * Fetches consumption per bill cycle for a subscription and hands the list, already as view
 * models, to a listener on the main thread. The request method stores its arguments in fields and
 * runs this object on threadExecutor. execute reads those fields, together with refresh, and calls
 * the repository. Failures go to checkError with the stored fromWidget flag, and manageError wraps
 * any final failure in a RepositoryErrorBundle posted to the main thread.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

import javax.inject.Inject;

public class GetConsumptionByCycle extends BaseInteractor<List<ConsumptionByCycleViewModel>> {

  private final ConsumptionRepository consumptionRepository;

  private SubscriptionBo subscriptionBo;
  private Integer billCycle;
  private Integer billCycleCount;
  private boolean fromWidget;

  private RepositoryCallback<List<ConsumptionByCycleViewModel>> callback = new RepositoryCallback<List<ConsumptionByCycleViewModel>>() {

    // The list is passed through unchanged. It reaches the listener only if one is set when the
    // posted Runnable runs.
    @Override
    public void onSuccess(final List<ConsumptionByCycleViewModel> comsumptionsByCycle) {
      mainThread.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) listener.onSuccess(comsumptionsByCycle);
        }
      });
    }

    @Override
    public void onError(final Exception exception) {
      checkError(exception, fromWidget);
    }
  };

  @Inject
  public GetConsumptionByCycle(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository) {
    super(threadExecutor, mainThread, melbeliaRepository);
    this.consumptionRepository = consumptionRepository;
  }

  /**
   * Fixes fromWidget to false, so a NotLoginException goes straight to manageError instead of
   * triggering autologin.
   */
  public void getConsumptionByCycle(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, boolean forceCloud, InteractorCallback<List<ConsumptionByCycleViewModel>> listener) {
    getConsumptionByCycle(subscriptionBo, billCycle, billCycleCount, forceCloud, false, listener);
  }

  public void getConsumptionByCycle(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, boolean forceCloud, boolean fromWidget, InteractorCallback<List<ConsumptionByCycleViewModel>> listener) {
    this.subscriptionBo = subscriptionBo;
    this.billCycle = billCycle;
    this.billCycleCount = billCycleCount;
    // forceCloud becomes refresh, the flag execute sends to getComsumptionsByCycle.
    this.refresh = forceCloud;
    this.listener = listener;
    threadExecutor.execute(this);
    this.fromWidget = fromWidget;
  }

  @Override
  public void execute() {
    consumptionRepository.getComsumptionsByCycle(subscriptionBo, billCycle, billCycleCount, refresh, callback);
  }

  @Override
  public void manageError(final Exception exception) {
    // For example, a failure with code "997" whose autologin also fails ends here. The autologin
    // exception, not the first one, is what gets wrapped for the listener.
    mainThread.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) listener.onError(new RepositoryErrorBundle(exception));
      }
    });
  }
}
