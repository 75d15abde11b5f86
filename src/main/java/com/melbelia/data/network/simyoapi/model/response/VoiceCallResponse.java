/*
 * Response whose payload object holds one VoiceCalls value under the voiceCalls key, matched by
 * field name.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.voicecalls.VoiceCalls;

public class VoiceCallResponse extends BaseResponse<VoiceCallResponse.VoiceCallResponseContent>{

    public class VoiceCallResponseContent{
        private VoiceCalls voiceCalls;

        public VoiceCalls getVoiceCalls() {
            return voiceCalls;
        }
    }
}
