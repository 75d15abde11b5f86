package app.verification2;

/**
 * Cast target in HiltScreenBaseA.injectOnce; the component from q() must implement it.
 */
public interface PresenterInjector {
    void injectPresenter(VerificationCodeFragment presenter);
}
