package app.bundles.ui;

import extrabundle.ExtraBundleFragment;

/**
 * injectFragment casts the object returned by generatedComponent() to this type.
 */
public interface FragmentInjector {
  void inject(ExtraBundleFragment fragmentComponent);
}
