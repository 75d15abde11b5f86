/*
 * Same class-name string as FragmentNameConstantsT, stored in a static field.
 */
package app.hiring.tv;

public abstract class FragmentNameConstantsU {
    public static String classNameConstant = "V8.Q";
}
