/*
 * Holds a mutable static class name string, identical to TargetClassNameHolderB.
 */
package app.di2;

public abstract class TargetClassNameHolderA {
    public static String targetClassName = "c8.B";
}
