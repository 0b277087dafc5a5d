/*
 * Contract the microdeposit fragment uses to reach its view model, extending ViewModelDisposable.
 */
package com.prilelin.features.todos.details.microdeposits;

import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Completable;
import rx.subjects.PublishSubject;

public interface ConfirmMicroDepositsViewModel extends ViewModelDisposable {
   PublishSubject<String> getLastFour();

   PublishSubject<Throwable> getErrors();

   Completable confirmMicroDeposits(int amount1, int amount2);

   Completable deleteActiveBankAccount();

   /**
    * Returns nothing: the result arrives on getLastFour and any failure on getErrors.
    */
   void getBankAccountLastFour();

   void fireAnalyticsConfirmMicrodepositsSuccess();

   void fireAnalyticsConfirmMicrodepositsError();
}
