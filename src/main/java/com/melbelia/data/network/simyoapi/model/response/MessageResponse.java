/*
 * Response whose payload object holds one Messages value under the sms key.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.sms.Messages;

public class MessageResponse extends BaseResponse<MessageResponse.MessageResponseContent>{

    public class MessageResponseContent{
        private Messages sms;

        public Messages getSms() {
            return sms;
        }
    }
}
