package com.melbelia.data.bean.subscription;

/**
 * A line of the customer as the API returns it. Dates are epoch milliseconds; payType and subStatesTypeWS are the API codes.
 */
public class Subscription {

    private String subscriberId;
    private String msisdn;
    private String payType;
    private Integer billCycleType;
    private Long registerDate;
    private String mainProductId;
    private String mainProductName;
    private String appendantProductName;
    private String subStatesTypeWS;

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Integer getBillCycleType() {
        return billCycleType;
    }

    public void setBillCycleType(Integer billCycleType) {
        this.billCycleType = billCycleType;
    }

    public Long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Long registerDate) {
        this.registerDate = registerDate;
    }

    public String getMainProductId() {
        return mainProductId;
    }

    public void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public String getMainProductName() {
        return mainProductName;
    }

    public void setMainProductName(String mainProductName) {
        this.mainProductName = mainProductName;
    }

    public String getAppendantProductName() {
        return appendantProductName;
    }

    public void setAppendantProductName(String appendantProductName) {
        this.appendantProductName = appendantProductName;
    }

    public String getSubStatesTypeWS() {
        return subStatesTypeWS;
    }

    public void setSubStatesTypeWS(String subStatesTypeWS) {
        this.subStatesTypeWS = subStatesTypeWS;
    }
}
