/*
 * Holds a single public, non-final static string field with a preset value.
 */
package app.webview2;

public abstract class WebviewHostClassNames {
  public static String className = "fa.H0";
}
