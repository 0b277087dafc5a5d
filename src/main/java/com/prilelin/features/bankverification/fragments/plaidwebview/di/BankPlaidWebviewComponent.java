/*
 * Lets the dependency graph fill a BankPlaidWebviewFragment's injectable fields through inject.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.di;

import com.prilelin.features.bankverification.fragments.plaidwebview.ui.BankPlaidWebviewFragment;

public interface BankPlaidWebviewComponent {
   void inject(BankPlaidWebviewFragment fragment);
}
