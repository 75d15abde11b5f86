/*
 * Fetches consumption bundles for a subscription's bill cycles and returns one mapped business
 * object to a listener on the main thread. getConsumptionByCycle stores its arguments in fields
 * and runs this object on threadExecutor; execute passes those fields to the repository. The first
 * item of the result is mapped with map1 on the callback's thread and then posted. Failures go to
 * checkError with the stored fromWidget flag, which decides whether a NotLoginException triggers
 * autologin.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.network.simyoapi.api.exception.RepositoryErrorBundle;
import com.melbelia.data.repository.base.RepositoryPolices;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionByCycleBoMapper;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.interactor.BaseInteractor;
import com.melbelia.domain.interactor.InteractorCallback;

import java.util.List;

import javax.inject.Inject;

public class GetConsumptionBundles extends BaseInteractor<ConsumptionByCycleBo> {

  private final ConsumptionRepository consumptionRepository;
  private final ConsumptionByCycleBoMapper consumptionByCycleBoMapper;

  private SubscriptionBo subscriptionBo;
  private Integer billCycle;
  private Integer billCycleCount;
  private boolean fromWidget;

  private RepositoryCallback<List<ConsumptionByCycle>> callback = new RepositoryCallback<List<ConsumptionByCycle>>() {
    @Override
    public void onSuccess(List<ConsumptionByCycle> consumptionByCycles) {
      // The list must hold at least one element. Only the first is mapped, and get(0) on an empty
      // list throws IndexOutOfBoundsException.
      final ConsumptionByCycleBo consumptionByCycleBo = consumptionByCycleBoMapper.map1(consumptionByCycles.get(0));
      mainThread.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) listener.onSuccess(consumptionByCycleBo);
        }
      });
    }

    @Override
    public void onError(Exception exception) {
      checkError(exception, fromWidget);
    }
  };

  @Inject
  public GetConsumptionBundles(ThreadExecutor threadExecutor, MainThread mainThread, MelbeliaRepository melbeliaRepository, ConsumptionRepository consumptionRepository, ConsumptionByCycleBoMapper consumptionByCycleBoMapper) {
    super(threadExecutor, mainThread, melbeliaRepository);
    // The injected repository is replaced by what withPolicy returns for NETWORK_FIRST, cast back
    // to ConsumptionRepository. That result must be a ConsumptionRepository, or construction fails
    // with ClassCastException.
    this.consumptionRepository = (ConsumptionRepository) consumptionRepository.withPolicy(RepositoryPolices.NETWORK_FIRST);
    this.consumptionByCycleBoMapper = consumptionByCycleBoMapper;
  }

  public void getConsumptionByCycle(SubscriptionBo subscriptionBo, Integer billCycle, Integer billCycleCount, final boolean fromWidget, InteractorCallback<ConsumptionByCycleBo> listener) {
    this.subscriptionBo = subscriptionBo;
    this.billCycle = billCycle;
    this.billCycleCount = billCycleCount;
    this.fromWidget = fromWidget;
    this.listener = listener;
    threadExecutor.execute(this);
  }

  @Override
  public void execute() {
    // No refresh flag is sent, so the inherited refresh field has no effect on this request.
    consumptionRepository.getComsumptionsBundles(subscriptionBo, billCycle, billCycleCount, callback);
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
