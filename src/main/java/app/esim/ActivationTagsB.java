/*
 * Holds a non-final static tag string, the same value ActivationTagsA holds.
 */
package app.esim;

public abstract class ActivationTagsB {
    public static String tag = "F8.y";
}
