/*
 * Stores a fixed generated class name in a mutable public static field.
 */
package app.gigas;

public abstract class UseGigasComponentNameCache {
    public static String generatedClassName = "z9.t";
}
