/*
 * Exposes isEnabled, a static check that always returns true.
 */
package app.webview2;

public abstract class WebviewFlags {
  public static boolean isEnabled() {
    return true;
  }
}
