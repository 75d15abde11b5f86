/*
 * Supplies the voice-mail screen's view and presenter to the graph. The view is fixed when the
 * module is constructed and returned unchanged. Each presenter is built from that view, a
 * Navigator and the get and set voice-mail status interactors.
 */
package com.melbelia.presentation.modules.voicemail.di;

import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.voicemail.VoiceMailPresenter;
import com.melbelia.presentation.modules.voicemail.VoiceMailPresenterImpl;
import com.melbelia.presentation.modules.voicemail.VoiceMailView;

import dagger.Provides;

@dagger.Module
public class VoiceMailModule {

    /**
     * Set once by the constructor; the module keeps no other state.
     */
    private VoiceMailView view;

    public VoiceMailModule(VoiceMailView view) {
        this.view = view;
    }

    @Provides
    public VoiceMailView provideView(){
        return this.view;
    }

    @Provides
    public VoiceMailPresenter providePresenter(VoiceMailView view, Navigator navigator, GetVoiceMailStatus getVoiceMailStatus, SetVoiceMailStatus setVoiceMailStatus){
        // Builds a new instance on every call with no caching. Two requests from the component
        // therefore yield two distinct presenters sharing the same view.
        return new VoiceMailPresenterImpl(view, navigator, getVoiceMailStatus, setVoiceMailStatus);
    }
}
