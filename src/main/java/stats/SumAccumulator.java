/*
 * Keeps a running sum: c adds each value and counts it, getResult returns the sum, and clear
 * resets to 0.0 with count 0.
 */
package stats;

import java.io.Serializable;

public class SumAccumulator extends org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic implements Serializable {
    public long count;
    public double sum;
    
    public SumAccumulator() {
        this.count = 0L;
        this.sum = 0.0;
    }
    
    public double a(final double[] values, final int start, final int length) {
        // When f(values, start, length, true) returns true, the range is summed apart from the
        // fields; {1.5, 2.5} with start 0 and length 2 gives 4.0. Otherwise NaN.
        if (f(values, start, length, true)) {
            double sum = 0.0;
            for (int i = start; i < start + length; ++i) {
                sum += values[i];
            }
            return sum;
        }
        return Double.NaN;
    }
    
    public long b() {
        return this.count;
    }
    
    public void c(final double d) {
        this.sum += d;
        ++this.count;
    }
    
    public void clear() {
        this.sum = 0.0;
        this.count = 0L;
    }
    
    public double getResult() {
        return this.sum;
    }
}
