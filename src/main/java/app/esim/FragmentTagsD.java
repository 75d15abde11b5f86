/*
 * Holds a non-final static tag string, the same value FragmentTagsC holds.
 */
package app.esim;

public abstract class FragmentTagsD {
    public static String tag = "F8.f";
}
