/*
 * Holds a mutable static class name string, identical to TargetClassNameHolderA.
 */
package app.di2;

public abstract class TargetClassNameHolderB {
    public static String targetClassName = "c8.B";
}
