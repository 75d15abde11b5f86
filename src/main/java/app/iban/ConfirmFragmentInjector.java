/*
 * Implemented by the generated component; BaseConfirmFragment.inject casts to this type and passes
 * itself.
 */
package app.iban;

import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.confirm.ChangePrepaidToPostpaidConfirmFragment;

public interface ConfirmFragmentInjector {

    void injectConfirmFragment(ChangePrepaidToPostpaidConfirmFragment changePrepaidToPostpaidConfirmFragment);
}
