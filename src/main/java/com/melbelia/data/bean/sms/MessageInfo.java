/*
 * Mutable record of one message event with a Long date, an msisdn string, a Float charge and an
 * Integer category; every field starts null.
 */
package com.melbelia.data.bean.sms;

public class MessageInfo {

    private Long date;
    private String msisdn;
    private Float charge;
    /**
     * category is a bare Integer; no set of allowed values is enforced here.
     */
    private Integer category;

    public MessageInfo() {}

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Float getCharge() {
        return charge;
    }

    public void setCharge(Float charge) {
        this.charge = charge;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
