/*
 * Holds a mutable static class name string, same as HiringMobileClassNames.className.
 */
package app.hiring;

public abstract class HiringMobileClassNameHolder {
    public static String className = "O8.r";
}
