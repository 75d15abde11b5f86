/*
 * Mirrors HiltClassNameKeys with the same reassignable class-name string.
 */
package app.hilt.fragment2;

public abstract class HiltClassNames {
   public static String componentClassName = "w8.m";
}
