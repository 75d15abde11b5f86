/*
 * Holds the same class-name string as the cache, in its own static field.
 */
package app.gigas;

public abstract class UseGigasComponentNameHolder {
    public static String generatedClassName = "z9.t";
}
