/*
 * Holds a public, static, non-final label, equal to ModuleNameD1B's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameD1A {
    public static String moduleName = "G8.D1";
}
