package com.prilelin.features.refi.loan.select;

/**
 * selects the current loan to refinance
 */
public interface SelectLoanViewModel {
    /**
     * open the manual entry form which allows you to manually enter your current loan details
     */
    void openManualEntry();

    /**
     * open the form to allow you verify the details about your loan that you're looking to
     * refinance.
     *
     * @param lenderName lender of the loan you want to refinance
     */
    void verifySelectedLender(String lenderName);
}
