/*
 * Holds a public, static, non-final label, equal to ModuleNameX2A's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameX2B {
    public static String moduleName = "G8.X2";
}
