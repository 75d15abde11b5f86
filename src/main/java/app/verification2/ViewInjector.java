package app.verification2;

/**
 * Cast target in HiltScreenBaseB.injectOnce; the component from q() must implement it.
 */
public interface ViewInjector {
    void injectView(VerificationFragment view);
}
