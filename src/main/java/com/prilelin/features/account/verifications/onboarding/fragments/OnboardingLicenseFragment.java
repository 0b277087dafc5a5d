/*
 * Shows the driver-license onboarding screen and turns the user's choices into Action values for
 * the injected view model. Button taps and results from the license activity go into a relay, and
 * the view model reads them through getActions. The view model is bound in onViewCreated and
 * unbound in onDestroyView, so each new view gets a fresh binding. It is disposed only in
 * onDestroy, when the fragment itself goes away.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.account.verifications.myverifications.domain.VerificationsAnalyticsEvents;
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;

import javax.inject.Inject;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

/**
 * Onboarding view for collecting the user's drivers license.
 */
public final class OnboardingLicenseFragment extends BaseRxFragment implements LifecycleTarget, OnboardingLicenseMVI.View {

  /**
   * Tags the license activity's request, so onActivityResult can tell its result apart from other
   * results that reach this fragment.
   */
  private static final int REQUEST_LICENSE = 111;

  public static final String TAG = OnboardingLicenseFragment.class.getSimpleName();

  @Inject
  public OnboardingLicenseMVI.ViewModel viewModel;
  @Inject
  public AnalyticsTracker analyticsHub;

  /**
   * A PublishRelay keeps nothing for later subscribers, so an action emitted while no view model
   * is bound is lost.
   */
  private final PublishRelay<Action> actionRelay = PublishRelay.create();
  /**
   * Handing out only the Observable view lets subscribers read actions but not push them.
   */
  private final Observable<Action> actions = actionRelay.asObservable();

  @Override
  public Observable<Action> getActions() {
    return actions;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK emits LicenseDidVerify. RESULT_CANCELED with the permission flag set emits
    // NotRightNow. A plain cancel, or any other code, emits nothing and leaves the user on this
    // screen.
    if (requestCode == REQUEST_LICENSE) {

      // If permission was denied, the license can't be verified here,
      // so this is treated as "not right now".

      if (resultCode == Activity.RESULT_OK) {
        actionRelay.call(Action.LicenseDidVerify);
      } else if (resultCode == Activity.RESULT_CANCELED) {
        if (data != null && data.getBooleanExtra("key_permission_denied", false)) {
          actionRelay.call(Action.NotRightNow);
        }
      }
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false for attachToRoot leaves attaching to the fragment manager, which adds the view
    // to the container itself.
    return inflater.inflate(R.layout.fragment_verifications_onboarding, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    if(activity != null) {
      // The title is set again on every resume, so it comes back after another screen has changed
      // the activity title.
      activity.setTitle(R.string.verification_onboarding_license_activity_title);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The views are filled in before binding, and initViews needs getView, which is only non-null
    // once onCreateView has returned.
    initViews();

    viewModel.bind(this);
  }

  @Override
  public void onDestroyView() {
    // Unbinding before super stops forwarding while the view still exists; the view model itself
    // lives on until onDestroy.
    viewModel.unbind();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    viewModel.dispose();
    super.onDestroy();
  }

  @OnClick(R.id.buttonSecondary)
  public void onSecondaryButtonClick() {
    // The defer event is tracked before the action is emitted, so the event is still recorded even
    // if emitting the action leaves this screen.
    analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getVerificationOnboardingLicenseDefer());
    actionRelay.call(Action.NotRightNow);
  }

  @OnClick(R.id.buttonPrimary)
  public void onPrimaryButtonClick() {
    analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getVerificationOnboardingLicenseProceed());
    // No action is emitted here; the outcome comes back later through onActivityResult.
    startDriverLicenseActivity();
  }

  private void startDriverLicenseActivity() {
    Intent intent = AddDriverLicenseActivity.createIntent(getContext(), false);

    startActivityForResult(intent, REQUEST_LICENSE);
  }

  /**
   * Every lookup is cast to the widget type the layout is expected to hold, so a different view
   * type there throws ClassCastException.
   */
  private void initViews() {
    ((ImageView)getView().findViewById(R.id.iconImageView)).setImageResource(R.drawable.ic_verification_license);
    ((Headline4TextView)getView().findViewById(R.id.titleText)).setText(R.string.verification_onboarding_license_title);
    ((Body1TextView)getView().findViewById(R.id.bodyText)).setText(R.string.verification_onboarding_license_body);

    ((FlatButton)getView().findViewById(R.id.buttonSecondary)).setText(R.string.verification_onboarding_license_not_right_now);
    ((MainCTA)getView().findViewById(R.id.buttonPrimary)).setText(R.string.verification_onboarding_license_snap_id);
  }

  public static OnboardingLicenseFragment newInstance() {
    return new OnboardingLicenseFragment();
  }
}
