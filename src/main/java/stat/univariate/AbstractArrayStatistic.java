/*
 * Base for array statistics, holding an optional internal array and range checks that delegate to
 * MathArrays.verifyValues.
 */
package stat.univariate;

public abstract class AbstractArrayStatistic implements Evaluator {

    public double[] internalArray = null;

    /// providing internal data access
    public double[] getInternalArray() {
        return internalArray;
    }

    public boolean isValidRange(final double[] values,
                         final int begin, final int length) {
        // verifyValues throws on a null array, a negative begin or length, or begin + length past
        // the end; with allowEmpty false, a zero length returns false, so callers skip empty
        // ranges.
        return org.apache.commons.math3.util.MathArrays.verifyValues(values,begin,length,false);
    }

    public boolean isValidRangeWithFlag(final double[] values,
                                 final int begin,
                                 final int length,
                                 final boolean allowEmpty) {
        return org.apache.commons.math3.util.MathArrays.verifyValues(values,begin,length,allowEmpty);
    }
}
