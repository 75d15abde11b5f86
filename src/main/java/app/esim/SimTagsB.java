/*
 * Holds a non-final static tag string, the same value SimTagsA holds.
 */
package app.esim;

public abstract class SimTagsB {
    public static String tag = "F8.C";
}
