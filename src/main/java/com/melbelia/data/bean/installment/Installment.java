/*
 * Mutable record of one installment plan: the identifiers installmentID, msisdn and iccid, the
 * handset brand and model, a Long start date, total and remaining period counts, and three Float
 * fee amounts. Every field is a boxed type, so each reads null until its setter runs, and the
 * setters store values exactly as given without any checks.
 */
package com.melbelia.data.bean.installment;

public class Installment {

    private String installmentID;
    private String msisdn;
    private String handsetBrand;
    private String handsetModel;
    private String iccid;
    /**
     * The start date is kept as a raw Long; no unit or time zone is applied here, so every caller
     * must agree on how it is encoded.
     */
    private Long installmentStartDate;
    /**
     * installmentPeriod and remainingPeriod are independent Integers: nothing here keeps
     * remainingPeriod at or below installmentPeriod, and neither setter rejects negatives or null.
     */
    private Integer installmentPeriod;
    private Integer remainingPeriod;
    /**
     * The three fees are stored separately and are never summed or derived from one another in
     * this class.
     */
    private Float initialFee;
    private Float managementFee;
    private Float installmentFee;

    public String getInstallmentID() {
        return installmentID;
    }

    public void setInstallmentID(String installmentID) {
        this.installmentID = installmentID;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getHandsetBrand() {
        return handsetBrand;
    }

    public void setHandsetBrand(String handsetBrand) {
        this.handsetBrand = handsetBrand;
    }

    public String getHandsetModel() {
        return handsetModel;
    }

    public void setHandsetModel(String handsetModel) {
        this.handsetModel = handsetModel;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public Long getInstallmentStartDate() {
        return installmentStartDate;
    }

    public void setInstallmentStartDate(Long installmentStartDate) {
        this.installmentStartDate = installmentStartDate;
    }

    public Integer getInstallmentPeriod() {
        return installmentPeriod;
    }

    public void setInstallmentPeriod(Integer installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public Integer getRemainingPeriod() {
        return remainingPeriod;
    }

    public void setRemainingPeriod(Integer remainingPeriod) {
        this.remainingPeriod = remainingPeriod;
    }

    public Float getInitialFee() {
        return initialFee;
    }

    public void setInitialFee(Float initialFee) {
        this.initialFee = initialFee;
    }

    public Float getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(Float managementFee) {
        this.managementFee = managementFee;
    }

    public Float getInstallmentFee() {
        return installmentFee;
    }

    public void setInstallmentFee(Float installmentFee) {
        this.installmentFee = installmentFee;
    }
}
