/*
 * Holds one class-name string in a mutable public static field.
 */
package app.datausage;

public abstract class LegacyClassNameKeys {
    public static String legacyClassName = "w9.e";
}
