/*
 * Sends lienholder details for one transaction to the lienable repository, translating the
 * transaction type into the matching lienable type.
 */
package com.prilelin.features.todos.details.lien;

import com.prilelin.api.models.LienableType;
import com.prilelin.api.models.TransactionType;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.repos.lienable.LienableRepository;

import io.reactivex.Completable;

public class LienholderInformationFragmentViewModel extends BaseViewModel implements LienholderInformationViewModel {
    private TransactionType transactionType;
    private int transactionId;
    private LienableRepository lienableRepo;

    public LienholderInformationFragmentViewModel(TransactionType transactionType, int transactionId, LienableRepository repository) {
        this.transactionType = transactionType;
        this.transactionId = transactionId;
        this.lienableRepo = repository;
    }

    @Override
    public Completable submitLienHolderInformation(String lenderName, String lenderPhoneNumber, String accountNumber, double amountOwed) {
        // Only Listing maps to Listing. Every other transaction type, including null, is sent as
        // Refinancing.
        LienableType lienableType = transactionType == TransactionType.Listing ? LienableType.Listing : LienableType.Refinancing;
        // retry(3) resubscribes after each error up to three times. The request can therefore run
        // four times before the error reaches the fragment.
        return lienableRepo.submitLienHolderInformation(lienableType, transactionId, lenderName, lenderPhoneNumber, accountNumber, amountOwed).retry(3L);
    }
}
