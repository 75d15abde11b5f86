/*
 * Holds the same class-name string as LegacyClassNameKeys, also reassignable.
 */
package app.datausage;

public abstract class LegacyClassNames {
    public static String legacyClassName = "w9.e";
}
