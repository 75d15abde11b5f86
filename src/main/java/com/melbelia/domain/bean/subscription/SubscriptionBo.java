/*
 * Holds one subscription's details as a mutable bean that can travel between Android components as
 * a Parcelable. Pay type and state can be set either as enum constants or from their string codes,
 * which go through the enums' getEnum lookups. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, since a Parcel carries no field names. The CREATOR
 * hands that constructor to Android.
 */
package com.melbelia.domain.bean.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SubscriptionBo implements Parcelable {

    private String subscriberId;
    private String msisdn;
    private Integer billCycleType;
    private Date registerDate;
    private String mainProductId;
    private String mainProductName;
    private PayType payType;
    private boolean defaultSubscription;
    private SubscriptionState subStatesTypeWS;
    private String appendantProductName;
    private String contactName;

    /**
     * Kept only in memory: writeToParcel skips it, so a copy rebuilt from a Parcel starts with it
     * false.
     */
    private boolean isSelected;

    public SubscriptionBo() {}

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

    public Integer getBillCycleType() {
        return billCycleType;
    }

    public void setBillCycleType(Integer billCycleType) {
        this.billCycleType = billCycleType;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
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

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public boolean isDefaultSubscription() {
        return defaultSubscription;
    }

    public void setDefaultSubscription(boolean defaultSubscription) {
        this.defaultSubscription = defaultSubscription;
    }

    public SubscriptionState getSubStatesTypeWS() {
        return subStatesTypeWS;
    }

    public void setSubStatesTypeWS(SubscriptionState subStatesTypeWS) {
        this.subStatesTypeWS = subStatesTypeWS;
    }

    public String getAppendantProductName() {
        return appendantProductName;
    }

    public void setAppendantProductName(String appendantProductName) {
        this.appendantProductName = appendantProductName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Converts a code such as "02" to PrePaid. An unknown code stores null, and a null code throws
     * NullPointerException from the switch in getEnum.
     */
    public void setPayType(String payTypewS) {

        this.payType = PayType.getEnum(payTypewS);
    }

    /**
     * Does the same conversion for the state: "ACTIVE" becomes ACTIVE, an unknown string stores
     * null, and null throws NullPointerException.
     */
    public void setSubStatesTypeWS(String statesTypeWS) {

        this.subStatesTypeWS = SubscriptionState.getEnum(statesTypeWS);
    }

    protected SubscriptionBo(Parcel in) {
        subscriberId = in.readString();
        msisdn = in.readString();
        // A flag byte of 0 marks a null Integer and 1 means an int follows, mirroring the flag
        // written in writeToParcel.
        if (in.readByte() == 0) {
            billCycleType = null;
        } else {
            billCycleType = in.readInt();
        }
        // -1 stands for a null date, so a date whose time is exactly -1 ms also reads back as
        // null.
        long tmpRegisterDate = in.readLong();
        registerDate = tmpRegisterDate != -1 ? new Date(tmpRegisterDate) : null;
        mainProductId = in.readString();
        mainProductName = in.readString();
        // Enums are Serializable, so readValue restores the constant that writeValue stored; the
        // class loader lets the Parcel resolve the enum type.
        payType = (PayType) in.readValue(PayType.class.getClassLoader());
        defaultSubscription = in.readByte() != 0;
        subStatesTypeWS = (SubscriptionState) in.readValue(SubscriptionState.class.getClassLoader());
        appendantProductName = in.readString();
        contactName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract the Parcel constructor reads back. A new field must
        // be added at the same position in both methods.
        dest.writeString(subscriberId);
        dest.writeString(msisdn);
        if (billCycleType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(billCycleType);
        }
        // Writes the epoch milliseconds, or -1L for null. A date at time 0 is written as 0 and
        // restored as a Date.
        dest.writeLong(registerDate != null ? registerDate.getTime() : -1L);
        dest.writeString(mainProductId);
        dest.writeString(mainProductName);
        dest.writeValue(payType);
        dest.writeByte((byte) (defaultSubscription ? 1 : 0));
        dest.writeValue(subStatesTypeWS);
        dest.writeString(appendantProductName);
        dest.writeString(contactName);
    }

    /**
     * Android looks up this public static field by name to rebuild instances, so nothing here
     * calls it directly.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SubscriptionBo> CREATOR = new Parcelable.Creator<SubscriptionBo>() {
        @Override
        public SubscriptionBo createFromParcel(Parcel in) {
            return new SubscriptionBo(in);
        }

        @Override
        public SubscriptionBo[] newArray(int size) {
            return new SubscriptionBo[size];
        }
    };
}
