package app.bundles.ui;

/**
 * injectFragment casts the object returned by generatedComponent() to this type.
 */
public interface FragmentInjector {
  void inject(FragmentComponent fragmentComponent);
}
