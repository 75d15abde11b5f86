/*
 * Declares the same public, non-final static string field and value as WebviewHostClassNames.
 */
package app.webview2;

public abstract class WebviewHostClassNamesCopy {
  public static String className = "fa.H0";
}
