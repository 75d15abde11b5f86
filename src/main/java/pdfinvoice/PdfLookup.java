/*
 * Holds one public, mutable static class-name string, which PdfLookupAlt repeats.
 */
package pdfinvoice;

public abstract class PdfLookup
{

    public static String className = "i9.e";

    public PdfLookup()
    {
    }
}
