package stat.univariate;

/**
 * Redeclares the inherited a so its range parameters carry names.
 */
public interface Evaluator extends h7.d_2.a_2 {
    // Evaluates the statistic over the given range of values.
    @Override
    double a(double[] values, int start, int length);
}
