/*
 * Holds one public, mutable static class-name string, which ElmeTraLookupAlt repeats.
 */
package elmetra;

public abstract class ElmeTraLookup
{

    public static String className = "i8.h";

    public ElmeTraLookup()
    {
    }
}
