package stats;

import java.io.Serializable;

public class TransformedSumAccumulator extends c7.a_2 implements Serializable {
	public double sum;
	public int count;

	public TransformedSumAccumulator() {
		this.sum = 0.0;
		this.count = 0;
	}

	@Override
	public double a(double[] values, int start, int length) {
		// Sums h7.a_2.i of each value in the range and leaves the running state alone; NaN when f
		// rejects the range.
		if (f(values, start, length, true)) {
			double sum = 0.0;
			for (int i = start; i < start + length; ++i) {
				sum += h7.a_2.i(values[i]);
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
		this.sum += h7.a_2.i(d);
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
