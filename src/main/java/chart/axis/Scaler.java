package chart.axis;

import chart.Entry;

public interface Scaler {
    /**
     * Returns the entry after scaling it by p; callers use the returned entry.
     */
    Entry scale(Entry entry, double p);
}
