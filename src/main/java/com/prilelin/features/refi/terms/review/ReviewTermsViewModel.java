/*
 * Defines what the review-terms view model offers: methods the view calls on user input, and
 * observables it subscribes to for cell content, submit-button state, dialogs, errors and action
 * progress.
 */
package com.prilelin.features.refi.terms.review;

import com.prilelin.api.models.Fee;
import com.prilelin.api.models.Product;
import com.prilelin.api.models.Refinance;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import java.util.List;

import kotlin.Unit;

import rx.Observable;

public interface ReviewTermsViewModel extends ViewModelDisposable {
  void aprHelpClicked();
  
  Observable<Unit> aprHelpDialogs();
  
  void addProductClicked(Product product);

  void editOrRemoveProductClicked(Product product);

  void feeHelpClicked(Fee feeNameWithFee);

  Observable<Fee> feeHelpDialogs();

  Observable<List<Object>> terms();

  Observable<Product> productReselects();

  void setRefinance(Refinance refinance);

  Observable<Throwable> errors();

  Observable<Integer> submitColor();

  Observable<Boolean> submitEnabled();

  Observable<String> submitTextActive();

  Observable<String> submitTextInactive();

  void performNextAction();

  void performAction(com.prilelin.features.refi.terms.review.ReviewTermsViewModel.Action action);

  Observable<Boolean> actionPending();

  Observable<Refinance> actionComplete();

  Observable<com.prilelin.features.refi.terms.review.ReviewTermsViewModel.Action> pendingConfirmations();

  /**
   * The submit button's possible effects; in the view model shown, performNextAction ignores NONE
   * and performAction rejects it as an error.
   */
  public static enum Action {
    ACCEPT,
    CANCEL,
    NONE;
  }
}
