/*
 * Keeps a running sum of squares: c adds each value squared and counts it, getResult returns the
 * total, and clear resets both to zero.
 */
package stats;

import java.io.Serializable;

public class SumOfSquaresAccumulator extends org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic implements Serializable {
    public long count = 0L;
    public double sumOfSquares = 0.0;

    public double a(final double[] values, final int start, final int length) {
        if (f(values, start, length, true)) {
            double sum = 0.0;
            for (int i = start; i < start + length; ++i) {
                final double d = values[i];
                // Squaring removes sign: for {3, -4} the loop adds 9 then 16, giving 25, without
                // touching the running fields.
                sum += d * d;
            }
            return sum;
        }
        return Double.NaN;
    }

    public long b() {
        return this.count;
    }

    public void c(final double d) {
        this.sumOfSquares += d * d;
        this.count++;
    }

    public void clear() {
        this.sumOfSquares = 0.0;
        this.count = 0L;
    }

    public double getResult() {
        return this.sumOfSquares;
    }
}
