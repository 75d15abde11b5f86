/*
 * Holds a non-final static tag string, the same value ActivationTagsB holds.
 */
package app.esim;

public abstract class ActivationTagsA {
    public static String tag = "F8.y";
}
