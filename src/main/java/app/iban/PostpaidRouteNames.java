/*
 * Holds one public static, non-final route string that any code may reassign.
 */
package app.iban;

public abstract class PostpaidRouteNames {
    public static String route = "R9.l";
}
