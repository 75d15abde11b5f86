package stat.univariate;

/**
 * Redeclares the inherited a so its range parameters carry names.
 */
public interface Evaluator extends org.apache.commons.math3.util.MathArrays.Function {
    // Evaluates the statistic over the given range of values.
    @Override
    double a(double[] values, int start, int length);
}
