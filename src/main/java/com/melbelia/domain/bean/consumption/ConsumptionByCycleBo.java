/*
 * Mutable holder for one line's consumption in a cycle, with no logic beyond getters and setters.
 * Any field may be null until it is set. Lists and the Date are stored and returned by reference,
 * so a caller that changes them changes this object too.
 */
package com.melbelia.domain.bean.consumption;

import java.util.Date;
import java.util.List;

public class ConsumptionByCycleBo {

    private String msisdn;

    /**
     * Data and voice share the bundle type; bundlePacks holds products instead.
     */
    private List<ConsumptionBundleBo> dataBundles;
    private List<ConsumptionBundleBo> voiceBundles;
    private List<ConsumptionProductBo> bundlePacks;

    private Date updateDate;
    /**
     * balance is a String while the charge totals are Float, so no arithmetic between them is
     * possible without parsing.
     */
    private String balance;

    /**
     * Boxed Float values; auto-unboxing a null one throws NullPointerException.
     */
    private Float consumptionAmount;

    private Float chargeTotalBundles;
    private Float chargeTotalOutOfBundles;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public List<ConsumptionBundleBo> getDataBundles() {
        return dataBundles;
    }

    public void setDataBundles(List<ConsumptionBundleBo> dataBundles) {
        this.dataBundles = dataBundles;
    }

    public List<ConsumptionBundleBo> getVoiceBundles() {
        return voiceBundles;
    }

    public void setVoiceBundles(List<ConsumptionBundleBo> voiceBundles) {
        this.voiceBundles = voiceBundles;
    }

    public List<ConsumptionProductBo> getBundlePacks() {
        return bundlePacks;
    }

    public void setBundlePacks(List<ConsumptionProductBo> bundlePacks) {
        this.bundlePacks = bundlePacks;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * The Date is kept as given, not copied.
     */
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public Float getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(Float consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public Float getChargeTotalBundles() {
        return chargeTotalBundles;
    }

    public void setChargeTotalBundles(Float chargeTotalBundles) {
        this.chargeTotalBundles = chargeTotalBundles;
    }

    public Float getChargeTotalOutOfBundles() {
        return chargeTotalOutOfBundles;
    }

    public void setChargeTotalOutOfBundles(Float chargeTotalOutOfBundles) {
        this.chargeTotalOutOfBundles = chargeTotalOutOfBundles;
    }
}
