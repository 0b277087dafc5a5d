/*
 * Contract for the verification flow: the view model binds to a View, reads its action stream, and
 * emits State values that the view turns into screens or a result.
 */
package com.prilelin.features.email;

import com.prilelin.common.viewmodel.Disposable;

import rx.Observable;

public interface VerifyEmailFlowMVI {
  public interface ViewModel extends EmailVerificationNavigator, Disposable {
    void bind(VerifyEmailFlowMVI.View view);

    void unbind();

    Observable<VerifyEmailFlowMVI.State> getStateChanges();
  }

  public interface View {
    Observable<VerifyEmailFlowMVI.View.Action> getActions();
    
    public enum Action {
      BackClick
    }
  }
  
  public enum State {
    VerifyEmail,
    EditEmail,
    UnverifiedFinished,
    VerifiedFinished;
  }
}
