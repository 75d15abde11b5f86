/*
 * Read-only instant: a millisecond value plus the Chronology that reads it.
 */
package chronology;

public interface ReadableInstant
    extends Comparable
{

    public abstract Chronology getChronology();

    public abstract long getMillis();
}
