/*
 * Holds one public static, non-final route string that any code may reassign.
 */
package app.injection.fragments;

public abstract class OrderRouteNames {
    public static String route = "R8.Y";
}
