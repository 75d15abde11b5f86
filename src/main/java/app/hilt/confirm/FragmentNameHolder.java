/*
 * Holds one public, mutable static tag string that any caller can reassign.
 */
package app.hilt.confirm;

public abstract class FragmentNameHolder {

    public static String fragmentTag = "U8.f";
}
