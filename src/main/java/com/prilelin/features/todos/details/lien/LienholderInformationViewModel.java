/*
 * Declares the lienholder submit call, which returns a Completable that either completes or fails;
 * the amount owed arrives already parsed as a double.
 */
package com.prilelin.features.todos.details.lien;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Completable;

public interface LienholderInformationViewModel extends ViewModelDisposable {
    Completable submitLienHolderInformation(String lenderName, String phoneNumber,
                                 String accountNumber, double amountOwed);
}
