/*
 * Holds one public, mutable static tag string with the same value as FragmentNameHolder.
 */
package app.hilt.confirm;

public abstract class FragmentTagHolder {

    public static String fragmentTag = "U8.f";
}
