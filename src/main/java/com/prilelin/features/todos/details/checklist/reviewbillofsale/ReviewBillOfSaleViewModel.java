/*
 * The contract the fragment uses to get an offer's bill-of-sale PDF as an Observable, with
 * disposal inherited from ViewModelDisposable.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import java.io.File;

import rx.Observable;

public interface ReviewBillOfSaleViewModel extends ViewModelDisposable {

  Observable<File> downloadBillOfSale(int offerId);
}
