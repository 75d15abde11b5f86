/*
 * Holds a public, static, non-final label, equal to ModuleNameT2B's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameT2A {
    public static String moduleName = "G8.T2";
}
