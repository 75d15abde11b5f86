/*
 * Holds a short class-name string that differs from B's, in a mutable static field.
 */
package app.hiring.tv;

public abstract class FragmentNameConstantsT {
    public static String classNameConstant = "V8.Q";
}
