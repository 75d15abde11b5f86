/*
 * Holds a non-final static tag string, the same value SimTagsB holds.
 */
package app.esim;

public abstract class SimTagsA {
    public static String tag = "F8.C";
}
