package app.verification2;

/**
 * Cast target in HiltScreenBaseA.injectOnce; the component from generatedComponent() must implement it.
 */
public interface PresenterInjector {
    void injectPresenter(VerificationCodeFragment presenter);
}
