package com.melbelia.data.bean.sms;

import java.util.List;
import com.melbelia.data.bean.consumption.ConsumptionTotal;

/**
 * The messages of one bill cycle.
 */
public class Messages {

    private Long startDate;
    private Long endDate;
    private ConsumptionTotal messagesTotal;
    private List<MessageInfo> messagesInfo;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public ConsumptionTotal getMessagesTotal() {
        return messagesTotal;
    }

    public void setMessagesTotal(ConsumptionTotal messagesTotal) {
        this.messagesTotal = messagesTotal;
    }

    public List<MessageInfo> getMessagesInfo() {
        return messagesInfo;
    }

    public void setMessagesInfo(List<MessageInfo> messagesInfo) {
        this.messagesInfo = messagesInfo;
    }
}
