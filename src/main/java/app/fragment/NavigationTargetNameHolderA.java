/*
 * Holds a mutable static class name string, identical to NavigationTargetNameHolderB.
 */
package app.fragment;

public abstract class NavigationTargetNameHolderA {
    public static String targetClassName = "ca.o";
}
