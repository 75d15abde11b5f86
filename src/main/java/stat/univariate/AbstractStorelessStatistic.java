/*
 * Builds array evaluation on top of increment and clear: a range is checked, the statistic reset,
 * and each value fed in order. Equality and hashing use only getResult() and getN().
 */
package stat.univariate;

import org.apache.commons.math3.util.Precision;

import org.apache.commons.math3.exception.NullArgumentException;

public abstract class AbstractStorelessStatistic extends AbstractArrayStatistic implements StorelessStatistic {
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractStorelessStatistic)) {
            return false;
        }
        AbstractStorelessStatistic abstractStorelessStatistic = (AbstractStorelessStatistic) obj;
        // equalsIncludingNaN counts two NaN values as equal; the long getN() is widened to double
        // for the comparison.
        if (!Precision.equalsIncludingNaN(abstractStorelessStatistic.getResult(), getResult()) || !Precision.equalsIncludingNaN(abstractStorelessStatistic.getN(), getN())) {
            return false;
        }
        return true;
    }

    @Override
    public abstract double getResult();

    @Override
    public int hashCode() {
        return ((org.apache.commons.math3.util.MathUtils.hash(getResult()) + 31) * 31) + org.apache.commons.math3.util.MathUtils.hash(getN());
    }

    @Override
    public abstract void clear();

    @Override
    public abstract void increment(double value);

    public void incrementAll(double[] values, int begin, int length) {
        if (isValidRange(values, begin, length)) {
            // Example: begin 1, length 2 on {4, 5, 6} gives end 3, so increment sees 5 then 6.
            int end = begin + length;
            while (begin < end) {
                increment(values[begin]);
                begin++;
            }
        }
    }

    // Recomputes the statistic from scratch over the given range.
    @Override
    public double a(double[] values, int begin, int length) {
        // A zero-length range fails the check, so nothing is cleared and the current result is
        // returned unchanged.
        if (isValidRange(values, begin, length)) {
            clear();
            incrementAll(values, begin, length);
        }
        return getResult();
    }

    public double evaluateAll(double[] values) {
        if (values == null) {
            throw new NullArgumentException(org.apache.commons.math3.exception.util.LocalizedFormats.INPUT_ARRAY);
        }
        // An empty array reaches the method above with length 0, so it also returns the existing
        // result without clearing.
        return a(values, 0, values.length);
    }
}
