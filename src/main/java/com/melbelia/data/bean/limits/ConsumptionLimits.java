/*
 * Groups six ConsumptionLimit values, namely roaming, data, total and voice limits plus prepaid
 * and postpaid alarms, each with a plain getter and setter. All start null after construction, and
 * the slots are independent: no setter checks or adjusts another, so nothing keeps the total limit
 * consistent with the rest.
 */
package com.melbelia.data.bean.limits;

public class ConsumptionLimits {

    /**
     * Each slot stores the reference it is given, so one ConsumptionLimit object may be shared by
     * several slots or with the caller.
     */
    private ConsumptionLimit roamingLimit;
    private ConsumptionLimit dataLimit;
    private ConsumptionLimit totalLimit;
    private ConsumptionLimit voiceLimit;
    private ConsumptionLimit prepaidAlarm;
    private ConsumptionLimit postpaidAlarm;

    public ConsumptionLimits() {

    }


    public ConsumptionLimit getRoamingLimit() {
        return roamingLimit;
    }

    public void setRoamingLimit(ConsumptionLimit roamingLimit) {
        this.roamingLimit = roamingLimit;
    }

    public ConsumptionLimit getDataLimit() {
        return dataLimit;
    }

    public void setDataLimit(ConsumptionLimit dataLimit) {
        this.dataLimit = dataLimit;
    }

    public ConsumptionLimit getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(ConsumptionLimit totalLimit) {
        this.totalLimit = totalLimit;
    }

    public ConsumptionLimit getVoiceLimit() {
        return voiceLimit;
    }

    public void setVoiceLimit(ConsumptionLimit voiceLimit) {
        this.voiceLimit = voiceLimit;
    }

    public ConsumptionLimit getPrepaidAlarm() {
        return prepaidAlarm;
    }

    public void setPrepaidAlarm(ConsumptionLimit prepaidAlarm) {
        this.prepaidAlarm = prepaidAlarm;
    }

    public ConsumptionLimit getPostpaidAlarm() {
        return postpaidAlarm;
    }

    public void setPostpaidAlarm(ConsumptionLimit postpaidAlarm) {
        this.postpaidAlarm = postpaidAlarm;
    }
}
