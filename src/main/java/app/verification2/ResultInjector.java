package app.verification2;

/**
 * Cast target in HiltScreenBaseC.injectOnce; the component from generatedComponent() must implement it.
 */
public interface ResultInjector {
    void injectResult(VerificationCodeDialogFragment result);
}
