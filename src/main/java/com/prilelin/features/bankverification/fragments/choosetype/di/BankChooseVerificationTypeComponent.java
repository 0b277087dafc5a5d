/*
 * Child injection entry point that fills the choose-type fragment's injected members.
 */
package com.prilelin.features.bankverification.fragments.choosetype.di;

import com.prilelin.features.bankverification.fragments.choosetype.ui.BankChooseVerificationTypeFragment;

public interface BankChooseVerificationTypeComponent {
  void inject(BankChooseVerificationTypeFragment fragment);
}
