package app.webview2;

import melbelia.presentation.features.webview.WebviewFragment;

public interface WebviewFragmentInjector {
  /**
   * InjectableWebviewFragment casts the object returned by generatedComponent() to this type.
   */
  void inject(WebviewFragment webviewFragment);
}
