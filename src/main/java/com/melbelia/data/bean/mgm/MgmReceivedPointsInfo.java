/*
 * Mutable entry for one receipt of points: the points as a String, a purchase type, a Long active
 * date, and referrer and referral strings. Each field has a plain getter and setter and stays null
 * until set.
 */
package com.melbelia.data.bean.mgm;

public class MgmReceivedPointsInfo {

    private String points;
    private String purchaseType;
    private Long activeDate;
    /**
     * referrer and referral are separate fields; nothing checks that they differ or that either is
     * present.
     */
    private String referrer;
    private String referral;

    public MgmReceivedPointsInfo() {

    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public Long getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(Long activeDate) {
        this.activeDate = activeDate;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }
}
