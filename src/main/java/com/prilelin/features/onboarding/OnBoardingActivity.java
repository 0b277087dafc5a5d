/*
 * Lays out the onboarding screen, puts the picture fragment in its container and wires two
 * buttons. Sign in opens SignInActivity on top and leaves this screen on the back stack. Skip
 * stores the preference, opens the main screen on its Cars tab and finishes. Dagger fills both
 * injected fields.
 */
package com.prilelin.features.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainViewPagerAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Shown to a user who is not logged in: the onboarding pictures, then sign in, or skip to the main
 * screen. Skipping is remembered, so LandingActivity goes straight to the main screen next time.
 */
public class OnBoardingActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

  /**
   * Returned from supportFragmentInjector, so fragments hosted here can be injected through
   * dagger.android.
   */
  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  @Inject SkipOnBoardingForLoggedOutUserPref skipOnBoardingForLoggedOutUserPref;

  public static Intent createIntent(Context context) {
    return new Intent(context, OnBoardingActivity.class);
  }

  /**
   * After sign-out: onboarding replaces the whole task.
   */
  public static Intent createSignOutIntent(Context context) {
    // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are set.
    return createIntent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    // This runs only on first creation. After recreation the fragment manager restores the
    // fragment already in the container, and a second replace here would only swap it for a new
    // copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, new ImageSwitcherFragment())
          .commit();
    }
    findViewById(R.id.button_sign_in).setOnClickListener(v -> startActivity(SignInActivity.createIntent(this, true)));
    findViewById(R.id.button_skip).setOnClickListener(v -> {
      // The preference is written before leaving. finish then removes onboarding, so Back from the
      // main screen does not return to it.
      skipOnBoardingForLoggedOutUserPref.set(true);
      startActivity(MainActivity.createIntent(this, MainViewPagerAdapter.MenuOption.Cars));
      finish();
    });
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }
}
