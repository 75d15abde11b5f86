/*
 * Builds VoiceMailPresenterImpl instances for Dagger. Each get() pulls the view, the navigator and
 * both interactors from their providers, constructs the presenter, and runs the members injector
 * on it before returning it. The providers live in final fields that the constructor sets once;
 * create is a static route to the same constructor. The factory caches nothing, so each call to
 * get() yields a new presenter object.
 */
package com.melbelia.presentation.modules.voicemail;

import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoiceMailPresenterImpl_Factory
    implements Factory<VoiceMailPresenterImpl> {
  /**
   * Applies any field or method injection declared by the presenter's class hierarchy, after the
   * constructor has run.
   */
  private final MembersInjector<VoiceMailPresenterImpl> voiceMailPresenterImplMembersInjector;

  private final Provider<VoiceMailView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetVoiceMailStatus> getVoiceMailStatusProvider;

  private final Provider<SetVoiceMailStatus> setVoiceMailStatusProvider;

  public VoiceMailPresenterImpl_Factory(
      MembersInjector<VoiceMailPresenterImpl> voiceMailPresenterImplMembersInjector,
      Provider<VoiceMailView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetVoiceMailStatus> getVoiceMailStatusProvider,
      Provider<SetVoiceMailStatus> setVoiceMailStatusProvider) {
    this.voiceMailPresenterImplMembersInjector = voiceMailPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getVoiceMailStatusProvider = getVoiceMailStatusProvider;
    this.setVoiceMailStatusProvider = setVoiceMailStatusProvider;
  }

  @Override
  public VoiceMailPresenterImpl get() {
    // Constructor arguments are resolved first, then members injection runs on the finished
    // object, which is returned as the result.
    return MembersInjectors.injectMembers(
        voiceMailPresenterImplMembersInjector,
        new VoiceMailPresenterImpl(
            viewProvider.get(), 
            navigatorProvider.get(), 
            getVoiceMailStatusProvider.get(), 
            setVoiceMailStatusProvider.get()));
  }

  /**
   * Takes the same five dependencies as the constructor and simply forwards them.
   */
  public static Factory<VoiceMailPresenterImpl> create(
      MembersInjector<VoiceMailPresenterImpl> voiceMailPresenterImplMembersInjector,
      Provider<VoiceMailView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetVoiceMailStatus> getVoiceMailStatusProvider,
      Provider<SetVoiceMailStatus> setVoiceMailStatusProvider) {
    return new VoiceMailPresenterImpl_Factory(
        voiceMailPresenterImplMembersInjector, viewProvider, navigatorProvider, getVoiceMailStatusProvider, setVoiceMailStatusProvider);
  }
}
