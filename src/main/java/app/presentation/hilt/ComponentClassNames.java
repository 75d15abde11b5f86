/*
 * Holds a single mutable static string naming a class.
 */
package app.presentation.hilt;

public abstract class ComponentClassNames {

    public static String className = "M9.w0";
}
