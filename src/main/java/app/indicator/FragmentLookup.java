/*
 * Holds one public, mutable static class-name string and nothing else.
 */
package app.indicator;

public abstract class FragmentLookup
{

    public static String className = "ia.d";

    public FragmentLookup()
    {
    }
}
