/*
 * Holds a non-final static tag string, the same value SimTagsD holds.
 */
package app.esim;

public abstract class SimTagsC {
    public static String tag = "F8.s";
}
