/*
 * Abstract field of a date-time, working on millisecond longs, int values, Strings, Locales and
 * ReadablePartial inputs. The methods return longs, ints, Strings, booleans, a DurationField or
 * Joda's DateTimeFieldType. Only B and the constructor have bodies.
 */
package chronology;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;

public abstract class DateTimeField
{

    public abstract long A(long l, String s, Locale locale);

    public long B(long l, int i)
    {
        // B adds no logic of its own. A subclass that does not override it gets z's result for the
        // same arguments.
        return z(l, i);
    }

    public abstract long a(long l, int i);

    public abstract int get(long l);

    public abstract String c(int i, Locale locale);

    public abstract String d(long l, Locale locale);

    public abstract String e(ReadablePartial readablepartial, Locale locale);

    public abstract String f(int i, Locale locale);

    public abstract String g(long l, Locale locale);

    public abstract String h(ReadablePartial readablepartial, Locale locale);

    public abstract DurationField i();

    public abstract DurationField j();

    public abstract int k(Locale locale);

    public abstract int l();

    public abstract int m();

    public abstract String getName();

    public abstract DurationField o();

    public abstract DateTimeFieldType getType();

    public abstract boolean q(long l);

    public abstract boolean r();

    public abstract boolean s();

    public abstract long t(long l);

    public abstract long u(long l);

    public abstract long v(long l);

    public abstract long w(long l);

    public abstract long x(long l);

    public abstract long y(long l);

    public abstract long z(long l, int i);

    public DateTimeField()
    {
    }
}
