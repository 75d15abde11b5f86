/*
 * Holds one public static, non-final route string that any code may reassign.
 */
package app.injection.fragments;

public abstract class ContractRouteNames {
    public static String route = "R8.c0";
}
