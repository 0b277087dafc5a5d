/*
 * Binds its view model only while resumed and turns each new state into that step's fragment, or
 * into the result and finish for Finishing. Back presses and the finish reach the view model as
 * actions through actionRelay. Fragments get injected through the dispatching injector this
 * activity returns. onResume binds and subscribes, onPause unbinds, and onDispose releases the
 * view model.
 */
package com.prilelin.features.account.verifications.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment;
import com.prilelin.features.email.verify.VerifyEmailFragment;
import com.jakewharton.rxrelay.PublishRelay;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.kotlin.RxlifecycleKt;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import rx.Observable;

/**
 * Hosts the verification onboarding after sign-up: getting started, profile photo, licence, then
 * email, one fragment per step as the view model's state moves. Its view model is also every
 * step's navigator. It finishes with RESULT_OK and key_email_verified when the state reaches
 * Finishing.
 */
public final class VerificationOnboardingActivity extends BaseRxActivity
    implements LifecycleTarget, VerificationOnboardingMVI.View, HasSupportFragmentInjector {
  /**
   * Extra that holds the Finishing state's email verification flag in the result sent to the
   * activity that started this one.
   */
  public static final String KEY_EMAIL_VERIFIED = "key_email_verified";
  @Inject public VerificationOnboardingMVI.ViewModel viewModel;
  @Inject public Logger breadcrumber;
  @Inject public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  /**
   * A PublishRelay keeps no value, so an action emitted while nothing subscribes to getActions is
   * lost.
   */
  private final PublishRelay<Action> actionRelay = PublishRelay.create();

  public static Intent createIntent(Context context) {
    return new Intent(context, VerificationOnboardingActivity.class);
  }

  @Override
  public Observable<Action> getActions() {
    return actionRelay.asObservable();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_toolbar);
  }

  @Override
  protected void onResume() {
    super.onResume();
    viewModel.bind(this);
    // Equal consecutive states are dropped so that one state does not rebuild the page twice.
    // bindToLifecycle ends the subscription with the activity's lifecycle, and errors go to
    // showErrorWithToast with the logger.
    RxlifecycleKt.bindToLifecycle(RxSchedulersKt.observeOnMain(viewModel.getStateChanges().distinctUntilChanged()), this)
        .subscribe(this::onStateChanged, error -> showErrorWithToast(error, breadcrumber));
  }

  @Override
  protected void onPause() {
    // Pairs with bind in onResume, so the view model is bound only between resume and pause.
    viewModel.unbind();
    super.onPause();
  }

  @Override
  public void onBackPressed() {
    // The view model decides what back does by moving the state.
    actionRelay.call(Action.BackClick);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  @Override
  public void onDispose() {
    viewModel.dispose();
    super.onDispose();
  }

  private void onStateChanged(VerificationOnboardingMVI.State state) {
    switch (state.getStateType()) {
      case GettingStarted:
        show(new GettingStartedFragment());
        break;
      case ProfilePhoto:
        show(OnboardingAvatarFragment.Companion.newInstance());
        break;
      case License:
        show(OnboardingLicenseFragment.newInstance());
        break;
      case VerifyEmail:
        show(VerifyEmailFragment.Companion.newInstance());
        break;
      case EditEmail:
        show(LoginInformationFragment.newInstance());
        break;
      case Finishing:
        // The result is set before finish so the caller receives the extra, and DidFinish tells
        // the view model in between.
        setResult(RESULT_OK, new Intent().putExtra(KEY_EMAIL_VERIFIED, state.getEmailVerificationComplete()));
        actionRelay.call(Action.DidFinish);
        finish();
        break;
      // Any other state type leaves the current page as it is.
      default:
        break;
    }
  }

  private void show(Fragment fragment) {
    // Each resume replays the current step; the step's fragment already showing stays, so the
    // results it waits for (a picked or cropped photo) still reach it.
    Fragment showing = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // Example: resuming on License while OnboardingLicenseFragment is shown returns here. Moving
    // from GettingStarted to License, the classes differ and the container is replaced.
    if (showing != null && showing.getClass() == fragment.getClass()) return;
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
  }
}
