/*
 * Read-only partial date-time: indexed field types with int values under one Chronology. Indexes
 * run from 0 to size() - 1, and fields can be looked up by type.
 */
package chronology;

import org.joda.time.DateTimeFieldType;

public interface ReadablePartial
    extends Comparable
{

    public abstract Chronology getChronology();

    public abstract DateTimeFieldType getFieldType(int i);

    public abstract int getValue(int i);

    public abstract boolean isSupported(DateTimeFieldType datetimefieldtype);

    public abstract int indexOf(DateTimeFieldType datetimefieldtype);

    public abstract int size();
}
