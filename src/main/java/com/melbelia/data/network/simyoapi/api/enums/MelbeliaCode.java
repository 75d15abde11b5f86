/*
 * Response codes kept as strings and read with value(). Leading zeros matter, so "0005" is not
 * "5", and two names can cover one condition, such as the two expired-session codes.
 */
package com.melbelia.data.network.simyoapi.api.enums;

/**
 * Codigos devueltos en la respuesta.
 */
public enum MelbeliaCode {

    //OK
    CODE_OK("100"),

    PASSWORD_INCORRECT_1("201"),
    PASSWORD_INCORRECT_2("202"),

    EXPIRED_SESSION_1("997"),

    INCORRECT_USER_ID("713"),

    EXPIRED_SESSION_2("9999"),
    HUAWEI_ERROR("0005"),
    HUAWEI_TIME_OUT_1("995"),
    HUAWEI_TIME_OUT_2("0099");

    private final String code;

    MelbeliaCode(final String code) {
        this.code = code;
    }

    public final String value() {
        return code;
    }
}
