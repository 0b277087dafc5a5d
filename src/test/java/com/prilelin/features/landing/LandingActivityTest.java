/*
 * Builds LandingActivity on a plain Application, fills its injected fields by hand with proxies
 * that answer by method name, and runs it to resumed so it checks the configured minimum version.
 * The tests then read the latest dialog and the next started activity. The fakes give no deep link
 * and no signed-in user, so the only next screen is onboarding.
 */
package com.prilelin.features.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Configuration;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.features.onboarding.OnBoardingActivity;
import com.prilelin.singletons.ConfigurationClient;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version gate against this build's 5.13.0: a higher minimum shuts the app down; any other one
 * shows the pending-deprecation dialog, whose Continue is the only way on (to onboarding here: no
 * link, no user).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingActivityTest {

  @Test
  public void aHigherMinimumShutsTheAppDown() {
    // A minimum of 5.14.0 is above this build's version; the app shows the shut-down dialog and
    // starts nothing.
    LandingActivity activity = launch("5.14.0");
    assertEquals(activity.getString(R.string.shut_down_title), latestDialog().getTitleView().getText().toString());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void anyOtherMinimumWarnsThenGoesOn() {
    LandingActivity activity = launch("5.12.9");
    MaterialDialog dialog = latestDialog();
    assertEquals(activity.getString(R.string.pending_deprecation_title), dialog.getTitleView().getText().toString());
    // Nothing starts until Continue is tapped.
    assertNull(shadowOf(activity).getNextStartedActivity());
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(OnBoardingActivity.class.getName(), nextScreen(activity));
  }

  @Test
  public void backLeavesTheWarningOpenForItsContinue() {
    LandingActivity activity = launch("5.12.9");
    MaterialDialog dialog = latestDialog();
    // Back must neither dismiss the dialog nor move on.
    dialog.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dialog.isShowing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  private static LandingActivity launch(String minAndroidApp) {
    Configuration configuration = new Gson().fromJson(
        "{\"android\":{\"minAndroidApp\":\"" + minAndroidApp + "\"}}", Configuration.class);
    // Fields are set between get() and create(), so they are in place before onCreate runs.
    ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class);
    LandingActivity activity = controller.get();
    // getDeepLinkIntents fails with NoSuchElementException and loadMe completes empty, meaning no
    // link and no user. Every other method answers null.
    activity.viewModel = fake(LandingViewModel.class, (name) ->
        name.equals("getConfiguration") ? Single.just(configuration)
            : name.equals("getDeepLinkIntents") ? Single.error(new NoSuchElementException())
            : name.equals("loadMe") ? Maybe.empty() : null);
    activity.configurationClient = fake(ConfigurationClient.class, name -> null);
    activity.breadcrumber = fake(Logger.class, name -> null);
    activity.analyticsHub = fake(AnalyticsTracker.class, name -> null);
    activity.skipOnBoardingForLoggedOutUserPref =
        new SkipOnBoardingForLoggedOutUserPref(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    // Runs create, start and resume, then idles so the gate's dialog is shown before returning.
    controller.create().start().resume();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static MaterialDialog latestDialog() {
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  private static String nextScreen(LandingActivity activity) {
    // Throws NullPointerException if no activity was started; call it only when one is expected.
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next.getComponent().getClassName();
  }

  interface Answers {
    /**
     * Only the method name is passed in, so a fake cannot vary its answer by argument.
     */
    Object answer(String methodName);
  }

  @SuppressWarnings("unchecked")
  private static <T> T fake(Class<T> type, Answers answers) {
    // The type must be an interface, or Proxy throws IllegalArgumentException.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
        (proxy, method, args) -> answers.answer(method.getName()));
  }
}
