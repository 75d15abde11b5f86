/*
 * Enumerates the kinds of consumption: voice, data and messages.
 */
package com.melbelia.presentation.common.enums;

public enum ConsumptionType {
    VOICE,
    DATA,
    MESSAGES
}
