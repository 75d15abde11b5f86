package melbelia.work

import d1.q_2

import o1.c_2

fun getTAG(): String {
    return (TAG)
}

fun isBatteryNotLow(value: c_2): Boolean {
    return (value.hasBatteryNotLow())
}

fun isBatteryLow(value: c_2): Boolean {
    return (value.hasBatteryLow())
}

/**
 * Differs from hasBatteryLow only in the constant passed to o.
 */
fun c_2.hasBatteryNotLow(): Boolean {
    return this.o(androidx.work.c_2.a_2.a())
}

fun c_2.hasBatteryLow(): Boolean {
    return this.o(androidx.work.c_2.a_2.b())
}

/**
 * Computed once, when this file's top-level properties initialise.
 */
private val TAG = q_2.i("ConstraintTrkngWrkr")
