/*
 * Declares the entry point that hands a microdeposit setup fragment its injected dependencies.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.di;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui.BankSetupMicrodepositsFragment;

public interface BankSetupMicrodepositsComponent {

  void inject(BankSetupMicrodepositsFragment fragment);

}
