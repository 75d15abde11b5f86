/*
 * Puts a presenter from a Provider into a ConsumptionSmsFragment's field, either through an
 * instance made by create or through the static injectPresenter.
 */
package com.melbelia.presentation.modules.consumption.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionSmsFragment_MembersInjector implements MembersInjector<ConsumptionSmsFragment> {
  private final Provider<ConsumptionSmsPresenter> presenterProvider;

  public ConsumptionSmsFragment_MembersInjector(Provider<ConsumptionSmsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumptionSmsFragment> create(
      Provider<ConsumptionSmsPresenter> presenterProvider) {
    return new ConsumptionSmsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumptionSmsFragment instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that takes the provider on each call instead of holding it in a field.
   */
  public static void injectPresenter(
      ConsumptionSmsFragment instance, Provider<ConsumptionSmsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
