/*
 * Abstract duration unit whose only concrete logic turns subtraction into addition of the negated
 * amount.
 */
package chronology;

import org.joda.time.DurationFieldType;

public abstract class DurationField
    implements Comparable
{

    public abstract long add(long l, int i);

    public abstract long addLong(long l, long l1);

    public abstract int e(long l, long l1);

    public abstract long f(long l, long l1);

    public abstract DurationFieldType getType();

    public abstract long l();

    public abstract boolean m();

    public abstract boolean n();

    public long subtract(long l, int i)
    {
        // Negating Integer.MIN_VALUE as an int overflows back to itself, so it is widened instead.
        // For example, subtract(t, -2147483648) calls addLong(t, 2147483648L) through
        // subtractLong.
        if (i == 0x80000000)
        {
            return subtractLong(l, i);
        } else
        {
            return add(l, -i);
        }
    }

    public long subtractLong(long l, long l1)
    {
        // -Long.MIN_VALUE is still Long.MIN_VALUE, so this one value throws instead.
        if (l1 == Long.MIN_VALUE)
        {
            throw new ArithmeticException("Long.MIN_VALUE cannot be negated");
        } else
        {
            return addLong(l, -l1);
        }
    }

    public DurationField()
    {
    }
}
