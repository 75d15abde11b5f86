package app.ui.list;

import melbelia.presentation.features.personalArea.myContract.MyContractFragment;

/**
 * injectFragment casts the result of generatedComponent() to this type; any other type throws ClassCastException.
 */
public interface MyContractInjector {
  void injectMyContractFragment(MyContractFragment myContractFragment);
}
