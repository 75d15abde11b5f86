/*
 * Static string holding the same class name as FragmentNameConstantsB.
 */
package app.hiring.tv;

public abstract class FragmentNameConstantsC {
    public static String classNameConstant = "V8.z";
}
