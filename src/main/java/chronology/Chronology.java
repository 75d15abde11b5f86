/*
 * Abstract calendar contract over millisecond instants with no concrete behaviour: every accessor
 * is abstract and subclasses supply them. Most accessors take no arguments and return
 * DateTimeField or DurationField objects. Time zones are expressed with Joda's DateTimeZone rather
 * than a type from this package, and withZone yields another Chronology for a given zone.
 */
package chronology;

import org.joda.time.DateTimeZone;

public abstract class Chronology
{
    public abstract DurationField A();

    public abstract long B(ReadablePartial readablepartial, long l);

    public abstract DateTimeField C();

    public abstract DurationField D();

    public abstract DateTimeField E();

    public abstract DateTimeField F();

    public abstract DurationField G();

    public abstract Chronology H();

    public abstract Chronology withZone(DateTimeZone datetimezone);

    public abstract DateTimeField J();

    public abstract DateTimeField K();

    public abstract DateTimeField L();

    public abstract DurationField M();

    public abstract DurationField a();

    public abstract DateTimeField b();

    public abstract DateTimeField c();

    public abstract DateTimeField d();

    public abstract DateTimeField e();

    public abstract DateTimeField f();

    public abstract DateTimeField g();

    public abstract DurationField h();

    public abstract DateTimeField i();

    public abstract DurationField j();

    /**
     * Returns Joda's zone type, the same type withZone accepts.
     */
    public abstract DateTimeZone getZone();

    public abstract DateTimeField l();

    public abstract DurationField m();

    public abstract DateTimeField n();

    public abstract DateTimeField o();

    public abstract DurationField p();

    public abstract DurationField q();

    public abstract DateTimeField r();

    public abstract DateTimeField s();

    public abstract DateTimeField t();

    public abstract DateTimeField u();

    public abstract DurationField v();

    public abstract DateTimeField w();

    public abstract DurationField x();

    public abstract DateTimeField y();

    public abstract DateTimeField z();

    public Chronology()
    {
    }
}
