package app.presentation.hilt;

/**
 * inject casts the generatedComponent() result to this, and a mismatch throws ClassCastException.
 */
public interface HiltFragmentInjector {
    public void injectWebviewPspDialog(WebviewPspDialog fragment);
}
