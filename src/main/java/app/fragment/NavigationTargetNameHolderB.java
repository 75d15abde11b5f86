/*
 * Holds a mutable static class name string, identical to NavigationTargetNameHolderA.
 */
package app.fragment;

public abstract class NavigationTargetNameHolderB {
    public static String targetClassName = "ca.o";
}
