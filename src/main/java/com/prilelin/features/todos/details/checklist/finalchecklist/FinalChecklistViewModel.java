/*
 * Declares what the final-checklist screen can ask of its view model. There are streams of
 * checklists and of errors, and a fetch and an item update that report only through those streams.
 * Signature upload and sale finalization come back as Rx types for the caller to subscribe.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.Offer;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

public interface FinalChecklistViewModel extends ViewModelDisposable {
    Observable<FinalChecklist> finalChecklist();

    void getFinalChecklist(int offerId);

    void updateFinalChecklistItem(int offerId, int itemId, boolean isDone);

    Completable submitBillOfSaleSignature(int offerId, File signature);

    Single<Offer> finalizeSale(int offerId);

    Observable<Throwable> errors();
}
