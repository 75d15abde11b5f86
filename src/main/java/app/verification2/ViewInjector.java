package app.verification2;

/**
 * Cast target in HiltScreenBaseB.injectOnce; the component from generatedComponent() must implement it.
 */
public interface ViewInjector {
    void injectView(VerificationFragment view);
}
