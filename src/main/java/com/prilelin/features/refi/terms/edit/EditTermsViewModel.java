package com.prilelin.features.refi.terms.edit;

import com.prilelin.api.models.CashBackOptions;
import com.prilelin.api.models.Refinance;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import java.util.List;

import rx.Observable;

/**
 * State comes out as Observables, and edits go in through plain setters. Payment and cash back
 * values are floats, while the payment options are Doubles and the savings are Integers. Failures
 * from modification work are reported on errors() rather than inside these streams.
 */
public interface EditTermsViewModel extends ViewModelDisposable {

  /**
   * Returns current {@linkplain Refinance refinance}, including editable parameters.
   */
  Observable<Refinance> refinance();

  /**
   * Sets current editable refinance parameters.
   */
  void setRefinance(Refinance refinance);

  /**
   * Returns current refinance interest rate.
   */
  Observable<Float> interestRate();

  /**
   * Returns current refinance term.
   */
  Observable<Integer> term();

  /**
   * Current monthly refinance payment.
   */
  Observable<Float> monthlyPayment();

  /**
   * Sets current monthly payment.
   *
   * @param monthlyPayment Monthly payment for refinance.
   */
  void setMonthlyPayment(float monthlyPayment);

  /**
   * Current cash back to user.
   */
  Observable<Float> cashBack();

  /**
   * Sets current cash back.
   *
   * @param cashBack Cash back to user for refinance.
   */
  void setCashBack(float cashBack);

  /**
   * Available monthly payment options.
   */
  Observable<List<Double>> monthlyPaymentOptions();

  /**
   * Monthly payment options loading state.
   */
  Observable<Boolean> monthlyPaymentOptionsLoading();

  /**
   * Savings associated to the current monthly payment.
   */
  Observable<Integer> monthlyPaymentSavings();

  /**
   * {@linkplain CashBackOptions Cash back options} available for refinance.
   */
  Observable<CashBackOptions> cashBackOptions();

  /**
   * Whether or not cash back is available for this loan.
   */
  Observable<Boolean> cashBackAvailable();

  /**
   * Updates the refinance terms and returns the {@linkplain Refinance updated refinance}.
   */
  Observable<Refinance> updateRefiTerms();

  /**
   * Returns errors for modification related work.
   */
  Observable<Throwable> errors();

}
