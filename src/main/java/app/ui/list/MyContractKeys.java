/*
 * Holds a mutable static key string, equal in value to MyContractTags.tag.
 */
package app.ui.list;

public abstract class MyContractKeys {
    public static String key = "E9.o";
}
