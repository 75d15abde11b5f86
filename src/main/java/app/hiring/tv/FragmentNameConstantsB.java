/*
 * Keeps a short class-name string in a public, non-final static field.
 */
package app.hiring.tv;

public abstract class FragmentNameConstantsB {
    public static String classNameConstant = "V8.z";
}
