/*
 * Holds a public, static, non-final label, equal to ModuleNameK0B's; any code may reassign it.
 */
package app.esim.duplicate;

public abstract class ModuleNameK0A {
    public static String moduleName = "G8.K0";
}
