/*
 * Adds mean, median, percentile and standard deviation helpers to collections and sequences of
 * numbers. Each converts the values to Double and passes them to ArrayStatistics, or, for
 * summarize and standardDeviation, to a DescriptiveStatistics wrapped in a StatisticsSummary.
 */
package statistics

import stat.ArrayStatistics
import stat.univariate.DescriptiveStatistics

fun Iterable<Number>.mean() = asSequence().mean()

fun Sequence<Number>.mean() = ArrayStatistics
    .mean(this
    .map { it.toDouble() }
    .toList()
    .toDoubleArray())

fun Iterable<Number>.summarize(): Summary = StatisticsSummary(DescriptiveStatistics().apply {
    this@summarize.forEach { addValue(it.toDouble()) }
})

fun Iterable<Number>.median() = asSequence().median()

/**
 * The median is taken as the 50th percentile.
 */
fun Sequence<Number>.median() =
    map { it.toDouble() }.percentile(50.0)

fun Iterable<Number>.percentile(percentile: Double) = asSequence().percentile(percentile)

fun Sequence<Number>.percentile(percent: Double) = ArrayStatistics
    .percentile(this
        .map { it.toDouble() }
        .toList()
        .toDoubleArray(), percent)

fun Iterable<Number>.standardDeviation(): Double = summarize().standardDeviation
