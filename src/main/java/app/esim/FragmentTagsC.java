/*
 * Holds a non-final static tag string, the same value FragmentTagsD holds.
 */
package app.esim;

public abstract class FragmentTagsC {
    public static String tag = "F8.f";
}
