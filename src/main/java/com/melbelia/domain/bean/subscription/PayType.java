/*
 * Maps two payment kinds to the codes "01" and "02" and back; getEnum returns null for any other
 * code and, because it switches on a String, throws NullPointerException on null.
 */
package com.melbelia.domain.bean.subscription;

public enum  PayType {
    PostPaid("01"), PrePaid("02");

    private final String name;

    PayType(String name) {
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        return (otherName == null) ? false : name.equals(otherName);
    }

    public String getCode () {
        return name;
    }

    public static PayType getEnum (String name) {
        switch (name) {
            case "01":
                return PayType.PostPaid;
            case "02":
                return PayType.PrePaid;
            default:
                return null;
        }
    }
}
