/*
 * Sets the fragment's presenter field from a provider, either through an instance built by create
 * or through the static injectPresenter, which takes the provider directly.
 */
package com.melbelia.presentation.modules.consumption.total;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionTotalFragment_MembersInjector implements MembersInjector<ConsumptionTotalFragment> {
  private final Provider<ConsumptionTotalPresenter> presenterProvider;

  public ConsumptionTotalFragment_MembersInjector(Provider<ConsumptionTotalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumptionTotalFragment> create(
      Provider<ConsumptionTotalPresenter> presenterProvider) {
    return new ConsumptionTotalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumptionTotalFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ConsumptionTotalFragment instance, Provider<ConsumptionTotalPresenter> presenterProvider) {
    // Unlike injectMembers, this path does no null check on the fragment.
    instance.presenter = presenterProvider.get();
  }
}
