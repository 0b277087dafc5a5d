/*
 * Holds the transaction type and id given at construction. It passes them, with the repository the
 * caller supplies, to a new LienholderInformationFragmentViewModel, which callers see only as the
 * LienholderInformationViewModel interface.
 */
package com.prilelin.features.todos.details.lien;

import com.prilelin.api.models.TransactionType;
import com.prilelin.repos.lienable.LienableRepository;

public class LienholderInformationModule {
    private TransactionType transactionType;
    private int transactionId;

    public LienholderInformationModule(TransactionType transactionType, int transactionId) {
        this.transactionType = transactionType;
        this.transactionId = transactionId;
    }

    public LienholderInformationViewModel provideViewModel(LienableRepository
                                                            lienableRepo) {
        return new LienholderInformationFragmentViewModel(transactionType, transactionId,
                lienableRepo);
    }

}
