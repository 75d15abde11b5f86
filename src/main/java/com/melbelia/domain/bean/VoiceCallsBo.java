package com.melbelia.domain.bean;

import java.util.List;
import com.melbelia.data.bean.consumption.ConsumptionTotal;

/**
 * The calls of one bill cycle.
 */
public class VoiceCallsBo {

    private Long startDate;
    private Long endDate;
    private ConsumptionTotal voiceCallsTotal;
    private List<VoiceCallInfoBo> voiceCallInfo;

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

    public ConsumptionTotal getVoiceCallsTotal() {
        return voiceCallsTotal;
    }

    public void setVoiceCallsTotal(ConsumptionTotal voiceCallsTotal) {
        this.voiceCallsTotal = voiceCallsTotal;
    }

    public List<VoiceCallInfoBo> getVoiceCallInfo() {
        return voiceCallInfo;
    }

    public void setVoiceCallInfo(List<VoiceCallInfoBo> voiceCallInfo) {
        this.voiceCallInfo = voiceCallInfo;
    }
}
