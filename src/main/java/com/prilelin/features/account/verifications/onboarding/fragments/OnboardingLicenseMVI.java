/*
 * Defines the screen's contract: the view exposes a stream of user actions, and the view model
 * binds to it, unbinds and is disposed.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.common.viewmodel.Disposable;

import rx.Observable;

public interface OnboardingLicenseMVI {

  public interface View {

    public enum Action {
      NotRightNow,
      VerifyLicense, 
      LicenseDidVerify
    }

    /**
     * The view model subscribes to this stream in bind.
     */
    Observable<Action> getActions();
  }

  public interface ViewModel extends Disposable {

    void bind(View view);

    void unbind();
  }

}
