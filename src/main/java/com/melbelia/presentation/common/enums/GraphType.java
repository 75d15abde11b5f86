/*
 * Lists graph kinds: ACCUM, plus daily and biannual graphs of charge or duration.
 */
package com.melbelia.presentation.common.enums;

public enum GraphType {
    ACCUM,
    DAILY_CHARGE,
    DAILY_DURATION,
    BIANNUAL_CHARGE,
    BIANNUAL_DURATION
}
