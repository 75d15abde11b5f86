/*
 * Holds a mutable static tag string, equal in value to MyContractKeys.key.
 */
package app.ui.list;

public abstract class MyContractTags {
    public static String tag = "E9.o";
}
