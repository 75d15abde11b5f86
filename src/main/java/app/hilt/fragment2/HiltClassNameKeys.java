/*
 * Keeps a component class-name string in a static, reassignable field.
 */
package app.hilt.fragment2;

public abstract class HiltClassNameKeys {
   public static String componentClassName = "w8.m";
}
