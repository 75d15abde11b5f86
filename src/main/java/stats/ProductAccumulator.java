/*
 * Keeps a running product: c multiplies each value into product and counts it, getResult returns
 * the product, and clear resets to 1.0 and 0.
 */
package stats;

import java.io.Serializable;

public class ProductAccumulator extends org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic implements Serializable {
    public long count = 0L;
    public double product = 1.0;

    public double a(final double[] values, final int start, final int length) {
        // When f(values, start, length, true) returns true, {2, 3, 4} with start 0 and length 3
        // gives 24; otherwise NaN, and the fields are never changed.
        if (f(values, start, length, true)) {
            double product = 1.0;
            for (int i = start; i < start + length; i++) {
                product *= values[i];
            }
            return product;
        }
        return Double.NaN;
    }
    
    public long b() {
        return this.count;
    }
    
    public void c(final double d) {
        this.product *= d;
        ++this.count;
    }
    
    public void clear() {
        this.product = 1.0;
        this.count = 0L;
    }
    
    public double getResult() {
        return this.product;
    }
}
