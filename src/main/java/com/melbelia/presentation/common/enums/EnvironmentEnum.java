/*
 * Names the LOCAL, PRE and PRO environments. toString returns a label, which is empty for PRO.
 */
package com.melbelia.presentation.common.enums;

public enum EnvironmentEnum {
    LOCAL("LOCAL"),
    PRE("PRE"),
    PRO("");

    private final String desc;

    EnvironmentEnum(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }


}
