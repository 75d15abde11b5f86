/*
 * Mutable holder that groups a subscription with its data and voice consumption totals, total
 * charge, remaining days, msisdn and last update time. Every field is a nullable boxed type with a
 * plain getter and setter, so callers must null-check before unboxing.
 */
package com.melbelia.data.bean.widget;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.Date;

public class WidgetData {
    private SubscriptionBo subscriptionBo;
    /**
     * Boxed types let an unset value stay null; unboxing a null into a long or int throws
     * NullPointerException.
     */
    private Long dataConsumption;
    private Long voiceConsumption;
    private Float chargeTotal;
    private Integer remainingDays;
    private String msisdn;
    /**
     * The getter hands out this same mutable Date instance, so changes made by the caller alter
     * the stored value.
     */
    private Date updateDate;

    public SubscriptionBo getSubscriptionBo() {
        return subscriptionBo;
    }

    public void setSubscriptionBo(SubscriptionBo subscriptionBo) {
        this.subscriptionBo = subscriptionBo;
    }

    public Long getDataConsumption() {
        return dataConsumption;
    }

    public void setDataConsumption(Long dataConsumption) {
        this.dataConsumption = dataConsumption;
    }

    public Long getVoiceConsumption() {
        return voiceConsumption;
    }

    public void setVoiceConsumption(Long voiceConsumption) {
        this.voiceConsumption = voiceConsumption;
    }

    public Float getChargeTotal() {
        return chargeTotal;
    }

    public void setChargeTotal(Float chargeTotal) {
        this.chargeTotal = chargeTotal;
    }

    public Integer getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(Integer remainingDays) {
        this.remainingDays = remainingDays;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
