/*
 * Keeps one public, non-final static string holding a class name.
 */
package app.presentation.hilt;

public abstract class LookupClassNames {

    public static String className = "M9.w0";
}
