/*
 * Names three loan fragments (select, manual input and verify details), one abstract method each.
 * Matching companion classes declare a subcomponent for each fragment type.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.loan.input.ManualLoanInputFragment;
import com.prilelin.features.refi.loan.select.SelectLoanFragment;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragment;

public abstract class RefiLoanActivityFragmentsModule {

    public abstract SelectLoanFragment provideSelectLoanFragment();

    public abstract ManualLoanInputFragment provideManualLoanInputFragment();

    public abstract VerifyLoanDetailsFragment provideVerifyLoanDetailsFramgnet();
}
