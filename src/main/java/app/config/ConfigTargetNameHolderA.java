/*
 * Holds a mutable static class name string, identical to ConfigTargetNameHolderB.
 */
package app.config;

public abstract class ConfigTargetNameHolderA {
    public static String targetClassName = "c9.h";
}
