/*
 * Sets the fragment's presenter field from a provider. This happens through an injector instance
 * or through the static helper, and both ask the provider again on every call.
 */
package com.melbelia.presentation.modules.consumption.voice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumptionVoiceFragment_MembersInjector implements MembersInjector<ConsumptionVoiceFragment> {
  private final Provider<ConsumptionVoicePresenter> presenterProvider;

  public ConsumptionVoiceFragment_MembersInjector(Provider<ConsumptionVoicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsumptionVoiceFragment> create(Provider<ConsumptionVoicePresenter> presenterProvider) {
    return new ConsumptionVoiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConsumptionVoiceFragment instance) {
    // A null target fails at once with an explicit message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConsumptionVoiceFragment instance, Provider<ConsumptionVoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
