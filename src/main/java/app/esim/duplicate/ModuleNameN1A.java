/*
 * Holds a public, static, non-final label, equal to ModuleNameN1B's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameN1A {
    public static String moduleName = "G8.n1";
}
