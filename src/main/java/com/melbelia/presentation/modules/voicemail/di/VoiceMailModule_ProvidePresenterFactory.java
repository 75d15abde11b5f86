/*
 * Provider that produces a VoiceMailPresenter by calling VoiceMailModule.providePresenter with
 * values from four dependency providers. The constructor and create only store references, and
 * nothing is resolved until get() runs. Dependencies are therefore fetched lazily, and again on
 * every call.
 */
package com.melbelia.presentation.modules.voicemail.di;

import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.voicemail.VoiceMailPresenter;
import com.melbelia.presentation.modules.voicemail.VoiceMailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceMailModule_ProvidePresenterFactory implements Factory<VoiceMailPresenter> {
  private final VoiceMailModule module;

  private final Provider<VoiceMailView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetVoiceMailStatus> getVoiceMailStatusProvider;

  private final Provider<SetVoiceMailStatus> setVoiceMailStatusProvider;

  /**
   * Stores the references as given without null checks. A null provider is only noticed when get()
   * dereferences it.
   */
  public VoiceMailModule_ProvidePresenterFactory(
      VoiceMailModule module,
      Provider<VoiceMailView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetVoiceMailStatus> getVoiceMailStatusProvider,
      Provider<SetVoiceMailStatus> setVoiceMailStatusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.getVoiceMailStatusProvider = getVoiceMailStatusProvider;
    this.setVoiceMailStatusProvider = setVoiceMailStatusProvider;
  }

  /**
   * Resolves the view, Navigator, get interactor and set interactor in argument order, then calls
   * the module. An exception from any provider stops the call before the module runs. A null
   * result from the module becomes a NullPointerException with the message below.
   */
  @Override
  public VoiceMailPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            getVoiceMailStatusProvider.get(),
            setVoiceMailStatusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerVoiceMailComponent.initialize; it behaves exactly like the
   * constructor.
   */
  public static Factory<VoiceMailPresenter> create(
      VoiceMailModule module,
      Provider<VoiceMailView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetVoiceMailStatus> getVoiceMailStatusProvider,
      Provider<SetVoiceMailStatus> setVoiceMailStatusProvider) {
    return new VoiceMailModule_ProvidePresenterFactory(
        module, viewProvider, navigatorProvider, getVoiceMailStatusProvider, setVoiceMailStatusProvider);
  }
}
