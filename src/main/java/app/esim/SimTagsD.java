/*
 * Holds a non-final static tag string, the same value SimTagsC holds.
 */
package app.esim;

public abstract class SimTagsD {
    public static String tag = "F8.s";
}
