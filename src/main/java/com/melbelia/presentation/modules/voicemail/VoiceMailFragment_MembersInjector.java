/*
 * Fills a VoiceMailFragment's presenter field from a Provider of VoiceMailPresenter. The instance
 * method rejects a null fragment with an explicit NullPointerException. The static injectPresenter
 * assigns directly without that check.
 */
package com.melbelia.presentation.modules.voicemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMailFragment_MembersInjector implements MembersInjector<VoiceMailFragment> {
  private final Provider<VoiceMailPresenter> presenterProvider;

  public VoiceMailFragment_MembersInjector(Provider<VoiceMailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoiceMailFragment> create(
      Provider<VoiceMailPresenter> presenterProvider) {
    return new VoiceMailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoiceMailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call; whether it is a new presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VoiceMailFragment instance,
      Provider<VoiceMailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
