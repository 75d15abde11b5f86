/*
 * View contract that adds a callback carrying the voicemail's active state.
 */
package com.melbelia.presentation.modules.voicemail;

import com.melbelia.presentation.common.View;

public interface VoiceMailView extends View {
	void onGetVoiceMailStatus(boolean isActive);
}
