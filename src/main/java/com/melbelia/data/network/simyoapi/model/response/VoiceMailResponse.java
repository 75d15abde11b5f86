/*
 * Response whose payload object carries only a status string, read from the status key.
 */
package com.melbelia.data.network.simyoapi.model.response;

public class VoiceMailResponse extends BaseResponse<VoiceMailResponse.VoiceMailResponseContent>{

    public class VoiceMailResponseContent{
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
