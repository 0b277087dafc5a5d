/*
 * Hosts the support screen. It inflates a layout with a toolbar and, only on a fresh start, places
 * a SupportFragment into fragment_container under SupportFragment.TAG. It also returns the
 * injected fragment injector to fragments that look it up through HasSupportFragmentInjector.
 */
package com.prilelin.features.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SupportActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
  @Inject public DispatchingAndroidInjector<Fragment> supportFragmentInjector;


  public static Intent createIntent(Context context) {
    return new Intent(context, SupportActivity.class);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_toolbar);

    // When savedInstanceState is non-null, the fragment manager restores the earlier fragment
    // itself, so adding one here would create a duplicate.
    if (savedInstanceState == null) initFragment();
  }


  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  
  private void initFragment() {
    // The tag lookup is a second guard: a fragment already registered under the tag is left in
    // place and no transaction runs.
    SupportFragment contactFragment = (SupportFragment)getSupportFragmentManager().findFragmentByTag(SupportFragment.TAG);
    if (contactFragment == null) {
      contactFragment = SupportFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, contactFragment, SupportFragment.TAG)
          .commit();
    }
  }
}
