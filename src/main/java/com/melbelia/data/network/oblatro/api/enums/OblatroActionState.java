/*
 * Lists the notification action states, each with the wire string that value() returns.
 */
package com.melbelia.data.network.oblatro.api.enums;

public enum OblatroActionState {

    SHOWED("SHOWED"),
    ANSWERED("ANSWERED");

    private final String code;

    OblatroActionState(String actionState) {
        this.code = actionState;
    }

    public String value() {
        return code;
    }
}
