/*
 * Two detail kinds. toString returns a text equal to each constant's name.
 */
package com.melbelia.presentation.common.bean.mgm;

public enum GalsaTroType {

    CASH("CASH"),
    GIGAS("GIGAS");

    private final String desc;

    GalsaTroType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
