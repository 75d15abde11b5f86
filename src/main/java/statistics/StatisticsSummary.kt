/*
 * Exposes the figures of one DescriptiveStatistics as read-only properties and meets Summary
 * through standardDeviation. Each property is computed on its first read and then cached, so later
 * changes to ds are not seen.
 */
package statistics

import stat.univariate.DescriptiveStatistics

class StatisticsSummary(private val ds: DescriptiveStatistics): Summary {

    val windowSize: Int by lazy { ds.windowSize }

    val mean: Double by lazy { ds.mean }
    val geometricMean: Double by lazy { ds.geometricMean }
    val variance: Double by lazy { ds.variance }
    override val standardDeviation: Double by lazy { ds.standardDeviation }
    val skewness: Double by lazy { ds.skewness }
    val kurtosis: Double by lazy { ds.kurtosis }

    val max: Double by lazy { ds.max }
    val min: Double by lazy { ds.min }

    val size: Long by lazy { ds.size }
    val sum: Double by lazy { ds.sum }
    val sumSquared: Double by lazy { ds.sumSquared }

    val values: DoubleArray by lazy { ds.values }

}
