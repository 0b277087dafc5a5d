/*
 * Actions the choose-type screen uses to move the flow to Plaid or to microdeposit setup.
 */
package com.prilelin.features.bankverification.fragments.choosetype.domain;

public interface BankChooseTypeManager {
  void forwardPlaid();

  void forwardMicrodeposits();
}
