/*
 * Holds a public, static, non-final label, equal to ModuleNameE1A's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameE1B {
    public static String moduleName = "G8.E1";
}
