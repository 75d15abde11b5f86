/*
 * Contract for a statistic fed one value at a time and reset by clear.
 */
package stat.univariate;

public interface StorelessStatistic extends Evaluator {

    long getN();


    void increment(final double d);


    void clear();

    double getResult();
}
