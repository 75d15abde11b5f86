/*
 * Gathers what is reported for one billing cycle: its bounds and number, three cycle-level amounts
 * held as strings, a per-category summary, one ConsumptionTotal per traffic kind, bundle lists
 * split by traffic kind and time band, and a list of bundle packs. Each member is a plain field
 * with a getter and setter that store and return the reference as given, with no validation or
 * copying. It extends CacheEntity, so instances can be passed wherever that type is accepted.
 */
package com.melbelia.data.bean.consumption;

import com.melbelia.data.datasource.base.CacheEntity;

import java.util.List;

public class ConsumptionByCycle extends CacheEntity {

    /**
     * Both bounds are boxed Long and may be null; nothing here checks that startDate comes before
     * endDate, so a startDate of 200 with an endDate of 100 is stored as given.
     */
    private Long startDate;
    private Long endDate;
    /**
     * Boxed, so a missing cycle number stays null, and auto-unboxing it into an int throws
     * NullPointerException.
     */
    private Integer billCycleNumber;
    /**
     * The three cycle-level amounts are strings, unlike the Float chargeTotal in ConsumptionTotal,
     * so combining them with per-category charges needs parsing first, and Float.parseFloat throws
     * on null or non-numeric text.
     */
    private String chargeTotal;
    private String chargeTotalBundles;
    private String balance;
    /**
     * May be null; once present, its fields are primitive longs that read as zero when never set.
     */
    private ConsumptionSummary summary;
    /**
     * One ConsumptionTotal per traffic kind: voice, premium voice, outgoing and ingoing roaming
     * voice, data, data roaming, SMS, premium SMS, SMS roaming, MMS and MMS roaming. Each may be
     * null on its own, so read a total's charge or count only after checking that total.
     */
    private ConsumptionTotal voice;
    private ConsumptionTotal voicePremium;
    private ConsumptionTotal voiceOutgoingRoaming;
    private ConsumptionTotal voiceIngoingRoaming;
    private ConsumptionTotal data;
    private ConsumptionTotal dataRoaming;
    private ConsumptionTotal sms;
    private ConsumptionTotal smsPremium;
    private ConsumptionTotal smsRoaming;
    private ConsumptionTotal mms;
    private ConsumptionTotal mmsRoaming;
    /**
     * Bundle lists split by traffic kind and by variant such as night, weekend, extra or roaming;
     * a null list and an empty list are different states, and callers iterating them must handle
     * both.
     */
    private List<ConsumptionBundle> voiceBundles;
    private List<ConsumptionBundle> voiceBundlesNight;
    private List<ConsumptionBundle> voiceBundlesWeekend;
    private List<ConsumptionBundle> voiceBundlesExtra;
    private List<ConsumptionBundle> voiceBundlesExtraRoaming;
    private List<ConsumptionBundle> voiceBundlesMelbelia;
    private List<ConsumptionBundle> voiceBundlesMelbeliaExtra;
    private List<ConsumptionBundle> dataBundles;
    private List<ConsumptionBundle> dataBundlesNight;
    private List<ConsumptionBundle> dataBundlesWeekend;
    private List<ConsumptionBundle> dataBundlesExtra;
    private List<ConsumptionBundle> dataBundlesExtraRoaming;
    /**
     * Holds ConsumptionProduct entries, not ConsumptionBundle, so it can't be merged into the
     * bundle lists without conversion.
     */
    private List<ConsumptionProduct> bundlePacks;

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

    public Integer getBillCycleNumber() {
        return billCycleNumber;
    }

    public void setBillCycleNumber(Integer billCycleNumber) {
        this.billCycleNumber = billCycleNumber;
    }

    public String getChargeTotal() {
        return chargeTotal;
    }

    public void setChargeTotal(String chargeTotal) {
        this.chargeTotal = chargeTotal;
    }

    public String getChargeTotalBundles() {
        return chargeTotalBundles;
    }

    public void setChargeTotalBundles(String chargeTotalBundles) {
        this.chargeTotalBundles = chargeTotalBundles;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns the stored summary itself, so changes made through the returned object change this
     * cycle's data too.
     */
    public ConsumptionSummary getSummary() {
        return summary;
    }

    public void setSummary(ConsumptionSummary summary) {
        this.summary = summary;
    }

    /**
     * Returns the stored total or null; no empty ConsumptionTotal is created as a fallback.
     */
    public ConsumptionTotal getVoice() {
        return voice;
    }

    public void setVoice(ConsumptionTotal voice) {
        this.voice = voice;
    }

    public ConsumptionTotal getVoicePremium() {
        return voicePremium;
    }

    public void setVoicePremium(ConsumptionTotal voicePremium) {
        this.voicePremium = voicePremium;
    }

    public ConsumptionTotal getVoiceOutgoingRoaming() {
        return voiceOutgoingRoaming;
    }

    public void setVoiceOutgoingRoaming(ConsumptionTotal voiceOutgoingRoaming) {
        this.voiceOutgoingRoaming = voiceOutgoingRoaming;
    }

    public ConsumptionTotal getVoiceIngoingRoaming() {
        return voiceIngoingRoaming;
    }

    public void setVoiceIngoingRoaming(ConsumptionTotal voiceIngoingRoaming) {
        this.voiceIngoingRoaming = voiceIngoingRoaming;
    }

    public ConsumptionTotal getData() {
        return data;
    }

    public void setData(ConsumptionTotal data) {
        this.data = data;
    }

    public ConsumptionTotal getDataRoaming() {
        return dataRoaming;
    }

    public void setDataRoaming(ConsumptionTotal dataRoaming) {
        this.dataRoaming = dataRoaming;
    }

    public ConsumptionTotal getSms() {
        return sms;
    }

    public void setSms(ConsumptionTotal sms) {
        this.sms = sms;
    }

    public ConsumptionTotal getSmsPremium() {
        return smsPremium;
    }

    public void setSmsPremium(ConsumptionTotal smsPremium) {
        this.smsPremium = smsPremium;
    }

    public ConsumptionTotal getSmsRoaming() {
        return smsRoaming;
    }

    public void setSmsRoaming(ConsumptionTotal smsRoaming) {
        this.smsRoaming = smsRoaming;
    }

    public ConsumptionTotal getMms() {
        return mms;
    }

    public void setMms(ConsumptionTotal mms) {
        this.mms = mms;
    }

    public ConsumptionTotal getMmsRoaming() {
        return mmsRoaming;
    }

    public void setMmsRoaming(ConsumptionTotal mmsRoaming) {
        this.mmsRoaming = mmsRoaming;
    }

    /**
     * Hands out the stored list itself; adding or removing entries through the result changes this
     * object wherever else it is referenced.
     */
    public List<ConsumptionBundle> getVoiceBundles() {
        return voiceBundles;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here, and
     * passing null clears the field.
     */
    public void setVoiceBundles(List<ConsumptionBundle> voiceBundles) {
        this.voiceBundles = voiceBundles;
    }

    public List<ConsumptionBundle> getVoiceBundlesNight() {
        return voiceBundlesNight;
    }

    public void setVoiceBundlesNight(List<ConsumptionBundle> voiceBundlesNight) {
        this.voiceBundlesNight = voiceBundlesNight;
    }

    public List<ConsumptionBundle> getVoiceBundlesWeekend() {
        return voiceBundlesWeekend;
    }

    public void setVoiceBundlesWeekend(List<ConsumptionBundle> voiceBundlesWeekend) {
        this.voiceBundlesWeekend = voiceBundlesWeekend;
    }

    public List<ConsumptionBundle> getVoiceBundlesExtra() {
        return voiceBundlesExtra;
    }

    public void setVoiceBundlesExtra(List<ConsumptionBundle> voiceBundlesExtra) {
        this.voiceBundlesExtra = voiceBundlesExtra;
    }

    public List<ConsumptionBundle> getVoiceBundlesExtraRoaming() {
        return voiceBundlesExtraRoaming;
    }

    public void setVoiceBundlesExtraRoaming(List<ConsumptionBundle> voiceBundlesExtraRoaming) {
        this.voiceBundlesExtraRoaming = voiceBundlesExtraRoaming;
    }

    public List<ConsumptionBundle> getVoiceBundlesMelbelia() {
        return voiceBundlesMelbelia;
    }

    public void setVoiceBundlesMelbelia(List<ConsumptionBundle> voiceBundlesMelbelia) {
        this.voiceBundlesMelbelia = voiceBundlesMelbelia;
    }

    public List<ConsumptionBundle> getVoiceBundlesMelbeliaExtra() {
        return voiceBundlesMelbeliaExtra;
    }

    public void setVoiceBundlesMelbeliaExtra(List<ConsumptionBundle> voiceBundlesMelbeliaExtra) {
        this.voiceBundlesMelbeliaExtra = voiceBundlesMelbeliaExtra;
    }

    public List<ConsumptionBundle> getDataBundles() {
        return dataBundles;
    }

    public void setDataBundles(List<ConsumptionBundle> dataBundles) {
        this.dataBundles = dataBundles;
    }

    public List<ConsumptionBundle> getDataBundlesNight() {
        return dataBundlesNight;
    }

    public void setDataBundlesNight(List<ConsumptionBundle> dataBundlesNight) {
        this.dataBundlesNight = dataBundlesNight;
    }

    public List<ConsumptionBundle> getDataBundlesWeekend() {
        return dataBundlesWeekend;
    }

    public void setDataBundlesWeekend(List<ConsumptionBundle> dataBundlesWeekend) {
        this.dataBundlesWeekend = dataBundlesWeekend;
    }

    public List<ConsumptionBundle> getDataBundlesExtra() {
        return dataBundlesExtra;
    }

    public void setDataBundlesExtra(List<ConsumptionBundle> dataBundlesExtra) {
        this.dataBundlesExtra = dataBundlesExtra;
    }

    public List<ConsumptionBundle> getDataBundlesExtraRoaming() {
        return dataBundlesExtraRoaming;
    }

    public void setDataBundlesExtraRoaming(List<ConsumptionBundle> dataBundlesExtraRoaming) {
        this.dataBundlesExtraRoaming = dataBundlesExtraRoaming;
    }

    /**
     * Same sharing rule as the bundle lists: the returned list is the stored one, not a copy.
     */
    public List<ConsumptionProduct> getBundlePacks() {
        return bundlePacks;
    }

    public void setBundlePacks(List<ConsumptionProduct> bundlePacks) {
        this.bundlePacks = bundlePacks;
    }
}
