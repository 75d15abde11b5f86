/*
 * Maps three subscription states to codes equal to their constant names, and back. getEnum returns
 * null for any other string and throws NullPointerException on null, since it switches on the
 * string; equalsName returns false for null instead.
 */
package com.melbelia.domain.bean.subscription;

public enum SubscriptionState {
    ACTIVE("ACTIVE"), ACTIVATION_PENDING("ACTIVATION_PENDING"), DEACTIVATED_TEMPORARILY("DEACTIVATED_TEMPORARILY");

    private final String name;

    SubscriptionState(String name) {
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        return (otherName == null) ? false : name.equals(otherName);
    }

    public String getCode () {
        return name;
    }

    public static SubscriptionState getEnum (String name) {
        switch (name) {
            case "ACTIVE":
                return ACTIVE;
            case "ACTIVATION_PENDING":
                return ACTIVATION_PENDING;
            case "DEACTIVATED_TEMPORARILY":
                return DEACTIVATED_TEMPORARILY;
            default:
                return null;
        }
    }
}
