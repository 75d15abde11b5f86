/*
 * Holds the same class-name string as FragmentLookup, in its own mutable field.
 */
package app.indicator;

public abstract class FragmentLookupAlt
{

    public static String className = "ia.d";

    public FragmentLookupAlt()
    {
    }
}
