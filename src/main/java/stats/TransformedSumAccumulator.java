package stats;

import java.io.Serializable;

public class TransformedSumAccumulator extends org.apache.commons.math3.stat.descriptive.AbstractStorelessUnivariateStatistic implements Serializable {
	public double sum;
	public int count;

	public TransformedSumAccumulator() {
		this.sum = 0.0;
		this.count = 0;
	}

	@Override
	public double a(double[] values, int start, int length) {
		// Sums FastMath.log of each value in the range and leaves the running state alone; NaN when f
		// rejects the range.
		if (f(values, start, length, true)) {
			double sum = 0.0;
			for (int i = start; i < start + length; ++i) {
				sum += org.apache.commons.math3.util.FastMath.log(values[i]);
			}
			return sum;
		}
		return Double.NaN;
	}

	@Override
	public long b() {
		return this.count;
	}

	@Override
	public void c(final double d) {
		// Uses the same transform as the batch path, so both give the same total for the same
		// inputs.
		this.sum += org.apache.commons.math3.util.FastMath.log(d);
		this.count++;
	}

	@Override
	public void clear() {
		this.sum = 0.0;
		this.count = 0;
	}

	@Override
	public double getResult() {
		return this.sum;
	}
}
