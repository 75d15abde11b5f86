/*
 * Holds the same class-name string as PdfLookup, in its own mutable field.
 */
package pdfinvoice;

public abstract class PdfLookupAlt
{

    public static String className = "i9.e";

    public PdfLookupAlt()
    {
    }
}
