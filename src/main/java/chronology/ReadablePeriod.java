/*
 * Read-only period: a Joda PeriodType plus an int value per index.
 */
package chronology;

import org.joda.time.PeriodType;

public interface ReadablePeriod
{

    public abstract PeriodType getPeriodType();

    public abstract int getValue(int i);
}
