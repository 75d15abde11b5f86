/*
 * Holds one public static, non-final route string that any code may reassign.
 */
package app.iban;

public abstract class PrepaidRouteNames {
    public static String route = "R9.l";
}
