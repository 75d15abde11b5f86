/*
 * Holds a mutable static class name string, identical to ConfigTargetNameHolderA.
 */
package app.config;

public abstract class ConfigTargetNameHolderB {
    public static String targetClassName = "c9.h";
}
