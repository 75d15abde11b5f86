/*
 * Holds the same non-final class name string as HiringMobileClassNameHolder.className.
 */
package app.hiring;

public abstract class HiringMobileClassNames {
    public static String className = "O8.r";
}
