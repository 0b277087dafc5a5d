/*
 * Presents support contact options: each of the four click handlers logs an analytics event, then
 * either opens an email app for an address from configurationClient.support() or shows a dialog
 * offering to call the support phone. showingCallDialog tracks whether that dialog is open. It is
 * set when the dialog is built and cleared by the dialog's dismiss listener. It is saved in
 * onSaveInstanceState and read back in onActivityCreated, which reopens the dialog after
 * recreation. Confirming the dialog hands the number to the phone dialer.
 */
package com.prilelin.features.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.SupportConfiguration;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.account.overview.presentation.AccountOverviewAnalyticsEvents;
import com.prilelin.singletons.ConfigurationClient;

import javax.inject.Inject;

public class ContactFragment extends BaseRxFragment implements LifecycleTarget {
  public static final String TAG = SupportFragment.class.getSimpleName();
  private static final String KEY_DIALOG_SHOWING = "keyDialogShowing";

  @Inject ConfigurationClient configurationClient;
  @Inject AnalyticsTracker analyticsHub;


  /**
   * True from the moment showCallDialog builds a dialog until that dialog is dismissed.
   */
  private boolean showingCallDialog;


  public static ContactFragment newInstance() {
    return new ContactFragment();
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_contact_support, container, false);    
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Reopen the call dialog if it was showing before the fragment was recreated
    if (savedInstanceState != null) {
      // getBoolean yields false when the key is absent, so a bundle saved without it leaves the
      // dialog closed.
      showingCallDialog = savedInstanceState.getBoolean(KEY_DIALOG_SHOWING);
      // Rebuilding calls showCallDialog directly, so no call click event is tracked on restore.
      if (showingCallDialog) {
        SupportConfiguration config = configurationClient.support();
        showCallDialog(config.getSupportPhone(), config.getSupportHoursText());
      }
    }

    getActivity().setTitle(getActivity().getResources().getString(R.string.contact_support));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(KEY_DIALOG_SHOWING, showingCallDialog);
  }


  @OnClick(R.id.email)
  void onEmailClicked() {
    analyticsHub.track(AccountOverviewAnalyticsEvents.emailSupportClicked);

    sendEmail(configurationClient.support().getSupportEmail(), getActivity().getString(R.string.customer_service_request));
  }

  @OnClick(R.id.call)
  void onCallClicked() {
    analyticsHub.track(AccountOverviewAnalyticsEvents.callSupportClicked);

    SupportConfiguration config = configurationClient.support();
    showCallDialog(config.getSupportPhone(), config.getSupportHoursText());
  }

  @OnClick(R.id.feedback)
  void onFeedbackClicked() {
    analyticsHub.track(AccountOverviewAnalyticsEvents.provideFeedbackClicked);

    sendEmail(configurationClient.support().getFeedbackEmail(), getActivity().getString(R.string.feedback_for_the_blinker_team));
  }

  @OnClick(R.id.info)
  void onInfoClicked() {
    analyticsHub.track(AccountOverviewAnalyticsEvents.requestInfoClicked);

    sendEmail(configurationClient.support().getInfoEmail(), getActivity().getString(R.string.info_request_for_team));
  }


  /**
   * ACTION_SENDTO with a mailto URI limits the match to apps that handle mail addresses; the
   * subject travels as an extra, and the chooser lets the user pick an app each time.
   */
  private void sendEmail(String email, String subject) {
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    startActivity(Intent.createChooser(intent, "Send email"));
  }

  /**
   * The flag is set before show so that a state save while the dialog is up records it. The
   * content string takes the number, then the hours text. cancelable(false) stops back presses and
   * outside touches from closing the dialog, so only its buttons close it, and the dismiss
   * listener clears the flag.
   */
  private void showCallDialog(String supportNumber, String supportHours) {
    final ContactFragment contactFragment = this;
    showingCallDialog = true;
    new MaterialDialog.Builder(getActivity())
        .title(R.string.call_support)
        .content(String.format(getString(R.string.call_support_content), supportNumber, supportHours))
        .negativeText(R.string.cancel)
        .positiveText(R.string.call)
        .onPositive((dialog, which) -> {
          // Dials first, then dismisses; the dismiss listener then resets showingCallDialog.
          contactFragment.callSupport(supportNumber);
          dialog.dismiss();
        })
        .dismissListener(dialog -> showingCallDialog = false)
        .cancelable(false)
        .show();
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in, for example "tel:" plus 12345 gives
   * tel:12345, and leaves placing the call to the user.
   */
  private void callSupport(String supportNumber) {
    analyticsHub.track(AccountOverviewAnalyticsEvents.initiateCallSupportClicked);

    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
    phoneIntent.setData(Uri.parse("tel:" + supportNumber));
    startActivity(phoneIntent);
  }
}
