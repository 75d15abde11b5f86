/*
 * Completes a SettableFuture of ListenableWorker.Result: hasBatteryNotLow sets failure and
 * hasBatteryLow sets retry, each returning whether set took effect, so only the first completion
 * counts. isBatteryNotLow and isBatteryLow just wrap these extensions, and getTAG returns the
 * prefixed log tag.
 */
package melbelia.work

import androidx.work.ListenableWorker
import androidx.work.Logger

import androidx.work.impl.utils.futures.SettableFuture

fun getTAG(): String {
    return (TAG)
}

fun isBatteryNotLow(value: SettableFuture<ListenableWorker.Result>): Boolean {
    return (value.hasBatteryNotLow())
}

fun isBatteryLow(value: SettableFuture<ListenableWorker.Result>): Boolean {
    return (value.hasBatteryLow())
}

/**
 * Differs from hasBatteryLow only in the result passed to set.
 */
fun SettableFuture<ListenableWorker.Result>.hasBatteryNotLow(): Boolean {
    return this.set(ListenableWorker.Result.failure())
}

fun SettableFuture<ListenableWorker.Result>.hasBatteryLow(): Boolean {
    return this.set(ListenableWorker.Result.retry())
}

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
