/*
 * Sets the presenter field of a ConsumptionDataFragment from a Provider, which needs that field to
 * be visible inside the package. injectMembers rejects a null fragment with a
 * NullPointerException. The static injectPresenter assigns the field without that check. Each call
 * asks the provider again, so whether fragments share a presenter depends on how the provider is
 * bound.
 */
package com.melbelia.presentation.modules.consumption.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionDataFragment_MembersInjector
    implements MembersInjector<ConsumptionDataFragment> {
  private final Provider<ConsumptionDataPresenter> presenterProvider;

  public ConsumptionDataFragment_MembersInjector(
      Provider<ConsumptionDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumptionDataFragment> create(
      Provider<ConsumptionDataPresenter> presenterProvider) {
    return new ConsumptionDataFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumptionDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ConsumptionDataFragment instance, Provider<ConsumptionDataPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
