/*
 * Declares the voice-mail injection graph under ActivityScope. It draws app-wide objects from
 * ApplicationComponent and local ones from VoiceMailModule and InteractorsModule. It can fill a
 * VoiceMailFragment's fields or hand out a VoiceMailPresenter directly.
 */
package com.melbelia.presentation.modules.voicemail.di;

import com.melbelia.presentation.di.ActivityScope;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.di.modules.InteractorsModule;
import com.melbelia.presentation.modules.voicemail.VoiceMailFragment;
import com.melbelia.presentation.modules.voicemail.VoiceMailPresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                VoiceMailModule.class,
                InteractorsModule.class})
public interface VoiceMailComponent {
    void inject(VoiceMailFragment fragment);
    VoiceMailPresenter getInvoiceListPresenter();
}
