/*
 * Converts a data-layer Messages object and its MessageInfo items into domain MessagesBo and
 * MessageInfoBo objects. The Messages overload copies the start and end dates and the total, then
 * calls the MessageInfo overload once per item to build the nested list; both overloads return
 * null for null input.
 */
package com.melbelia.data.bean.sms.mapper;

import com.melbelia.data.bean.sms.MessageInfo;
import com.melbelia.data.bean.sms.Messages;
import com.melbelia.domain.bean.MessageInfoBo;
import com.melbelia.domain.bean.MessagesBo;

import java.util.ArrayList;
import java.util.List;

public class MessagesMapper {

    public static MessagesBo toBo(Messages messages) {
        MessagesBo messagesBo = null;
        if (messages != null) {
            messagesBo = new MessagesBo();
            messagesBo.setStartDate(messages.getStartDate());
            messagesBo.setEndDate(messages.getEndDate());
            // The total is copied as given, not recomputed from the number of items.
            messagesBo.setMessagesTotal(messages.getMessagesTotal());
            // When the source list is null, the domain list is left unset rather than set to an
            // empty list; null items inside a list become null entries.
            if (messages.getMessagesInfo() != null) {
                List<MessageInfoBo> messagesInfoBo = new ArrayList<>();
                for (MessageInfo messageInfo : messages.getMessagesInfo()) {
                    messagesInfoBo.add(toBo(messageInfo));
                }
                messagesBo.setMessagesInfo(messagesInfoBo);
            }
        }

        return messagesBo;
    }

    public static MessageInfoBo toBo(MessageInfo messageInfo) {
        MessageInfoBo messageInfoBo = null;
        if (messageInfo != null) {
            messageInfoBo = new MessageInfoBo();
            messageInfoBo.setCategory(messageInfo.getCategory());
            messageInfoBo.setCharge(messageInfo.getCharge());
            messageInfoBo.setDate(messageInfo.getDate());
            messageInfoBo.setMsisdn(messageInfo.getMsisdn());
        }

        return messageInfoBo;
    }
}
