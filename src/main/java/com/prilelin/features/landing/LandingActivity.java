/*
 * Launch screen that fetches remote configuration and saves it in the shared configuration client.
 * It then shows a dialog that can't be dismissed, picked by comparing the configured minimum
 * Android app version with a fixed version. The shutdown dialog offers no way forward. The
 * deprecation dialog's continue button resolves deep-link intents, falling back to the signed-in
 * user's main screen or to the logged-out default, then starts them and finishes. A configuration
 * failure shows a retry dialog. Rx subscriptions are kept in fields and released in onDispose
 * together with the view model.
 */
package com.prilelin.features.landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import bolts.AppLinks;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.AnalyticsEvents;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.User;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.IntentFactory;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter;
import com.prilelin.features.onboarding.OnBoardingActivity;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.util.NumberFormatter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * LandingActivity is used to handle deeplinks, loading configuration, and displaying dialogs if
 * necessary prior to presenting the user with the appropriate path of the application
 */

public class LandingActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {


  /**
   * Both fields start as empty disposables so that onDispose and showNextActivity can dispose them
   * even when no subscription was ever made.
   */
  private Disposable nextActivityDisposable = Disposables.empty();
  private Disposable configDisposable = Disposables.empty();

  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  @Inject LandingViewModel viewModel;
  @Inject ConfigurationClient configurationClient;
  @Inject Logger breadcrumber;
  @Inject SkipOnBoardingForLoggedOutUserPref skipOnBoardingForLoggedOutUserPref;
  @Inject AnalyticsTracker analyticsHub;

  public static Intent createIntent(Context context) {
    return new Intent(context, LandingActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_landing);
    // The configuration is fetched each time the activity is created; nothing else happens until
    // it arrives or fails.
    loadConfig();
  }

  @Override
  public void onDispose() {
    // Both subscriptions and the view model are disposed before the base teardown, so their
    // callbacks stop being delivered to this activity.
    nextActivityDisposable.dispose();
    configDisposable.dispose();
    viewModel.dispose();
    super.onDispose();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent means later getIntent calls, in onConfigurationFetched and
    // showNextActivity, read the newest launch intent, such as a link delivered while the activity
    // was already open.
    setIntent(intent);
  }

  @Override
  public void finish() {
    super.finish();
    // Disable activity transitions, crossfade
    overridePendingTransition(0, R.anim.fade_out);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    // Lets Dagger inject fragments hosted by this activity through the injector it provided.
    return supportFragmentInjector;
  }

  private void loadConfig() {
    // doOnSuccess runs before the subscriber, so the configuration client already holds the new
    // configuration when onConfigurationFetched runs. The retry buttons call this method again and
    // assign a new subscription to the field.
    configDisposable = viewModel.getConfiguration()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(configurationClient::setConfiguration)
        .subscribe(this::onConfigurationFetched, this::onConfigurationError);
  }

  private void onConfigurationFetched(Configuration configuration) {
    Intent intent = getIntent();
    int flags = intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
    if (intent.getData() == null) {
      AppLinks.getTargetUrl(intent);
    }

    // Only a result of exactly 1 selects the shutdown dialog. Every other result, such as 0 or -1,
    // leads to the deprecation dialog and from there to the next screen.
    if (NumberFormatter.compareVersions(configuration.getAndroid().getMinAndroidApp(), "5.13.0") == 1) {
      showAppIsShutdown();
    } else {
      showAppDeprecationPending();
    }
  }

  private void onConfigurationError(Throwable e) {
    // Every failure, whatever its cause, gets the same retry-or-cancel dialog; the throwable
    // itself is not logged here.
    showConfigurationFetchError();

  }

  private void showNextActivity() {
    // Deep-link resolution is tried first, and a success is tracked as a deep-link event. On any
    // error the exception is logged and the stored user is loaded. A user leads to the main
    // screen, and an empty result leads to getDefaultIntent. getDefaultIntent() is evaluated when
    // this fallback is built, before the user result is known, so its analytics event is tracked
    // in both outcomes.
    Single<Intent[]> nextIntents =
        viewModel.getDeepLinkIntents(this, getIntent())
            .doOnSuccess(s -> analyticsHub.track(AnalyticsEvents.DEEPLINK))
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(e -> {
              breadcrumber.logException(e);
              return viewModel.loadMe()
                  .map(this::getUserIntents)
                  .toSingle(getDefaultIntent());
            });

    // Any earlier resolution is disposed before the new one is subscribed, so only the latest
    // result can start activities.
    nextActivityDisposable.dispose();
    nextActivityDisposable = nextIntents
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::startActivitiesAndFinish, e -> logError(e, breadcrumber));

  }

  /**
   * Tracks the already-logged-in event and opens the main screen on the Cars tab; none of the
   * user's fields are read.
   */
  private Intent[] getUserIntents(final User me) {
    analyticsHub.track(AnalyticsEvents.ALREADY_LOGGED_IN);
    return new Intent[]{MainActivity.createIntent(this, MainViewPagerAdapter.MenuOption.Cars)};
  }

  private Intent[] getDefaultIntent() {
    // The preference decides whether a logged-out user goes straight to the main screen or must
    // pass through onboarding first.
    if (skipOnBoardingForLoggedOutUserPref.get()) {
      analyticsHub.track(AnalyticsEvents.PRE_ACCOUNT);
      return new Intent[]{MainActivity.createIntent(this, MainViewPagerAdapter.MenuOption.Cars)};
    } else {
      analyticsHub.track(AnalyticsEvents.LOGIN_REQUIRED);
      return new Intent[]{OnBoardingActivity.createIntent(this)};
    }
  }

  private void startActivitiesAndFinish(Intent[] intents) {
    // startActivities launches the array as a back stack with the last intent on top; finishing
    // afterwards keeps the landing screen out of that stack.
    startActivities(intents);
    finish();
  }

  private void showNoInternetDialog() {
    new MaterialDialog.Builder(this)
        .title(R.string.no_connection_dialog_title)
        .content(R.string.no_connection_dialog_text)
        .onNegative((dialog, which) -> finish())
        .negativeText(R.string.cancel)
        .positiveText(R.string.ok)
        .onPositive((dialog, which) -> loadConfig())
        .cancelable(false)
        .show();

  }

  private void showAppIsShutdown() {
    // Not cancelable and without buttons, so the user can't get past this dialog.
    new MaterialDialog.Builder(this)
        .title(R.string.shut_down_title)
        .content(R.string.shut_down_content)
        .cancelable(false)
        .show();
  }

  private void showAppDeprecationPending() {
    // Continue is the only path from a successful configuration fetch to the next screen.
    new MaterialDialog.Builder(this)
        .title(R.string.pending_deprecation_title)
        .content(R.string.pending_deprecation_content)
        .positiveText(R.string.continue_on)
        .onPositive((dialog, which) -> showNextActivity())
        .cancelable(false)
        .show();
  }

  private void showConfigurationFetchError() {
    // Try again re-runs loadConfig and cancel finishes the activity; the back key and outside taps
    // are ignored because the dialog is not cancelable.
    new MaterialDialog.Builder(this)
        .title(R.string.unable_to_connect_title)
        .content(R.string.unable_to_connect_content)
        .onNegative((dialog, which) -> finish())
        .negativeText(R.string.cancel)
        .positiveText(R.string.try_again)
        .onPositive((dialog, which) -> loadConfig())
        .cancelable(false)
        .show();
  }

  private void openMarketIntent() {
    startActivity(IntentFactory.rateAppIntent());
  }


}
