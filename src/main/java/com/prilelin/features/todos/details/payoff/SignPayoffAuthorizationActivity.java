/*
 * An intent from createIntent carries a lienable type and id, and onCreate copies both into public
 * fields. The activity then inflates a toolbar layout and hosts a single
 * SignPayoffAuthorizationFragment. It serves as the support-fragment injector, so that fragment
 * receives its members from the DispatchingAndroidInjector set on this activity.
 */
package com.prilelin.features.todos.details.payoff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.LienableType;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the payoff authorization of a listing or a refinance; SignPayoffAuthorizationModule reads the lienable type
 * and id from here, so both are read from the intent before injection.
 */
public class SignPayoffAuthorizationActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {

  /**
   * createIntent writes these keys and onCreate reads them, so the two must stay the same.
   */
  private static final String KEY_LIENABLE_TYPE = "key_lienable_type";
  private static final String KEY_LIENABLE_ID = "key_lienable_id";

  @Inject
  DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  /**
   * These public fields are filled in onCreate ahead of super.onCreate, so their values are in
   * place before the base activity's own creation runs.
   */
  public LienableType lienableType;
  public int lienableId;

  public static Intent createIntent(Context context, LienableType lienableType, int lienableId) {
    Intent intent = new Intent(context, SignPayoffAuthorizationActivity.class);
    intent.putExtra(KEY_LIENABLE_TYPE, lienableType);
    intent.putExtra(KEY_LIENABLE_ID, lienableId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A missing type extra leaves lienableType null. An extra holding another Serializable type
    // throws ClassCastException at the cast.
    lienableType = (LienableType) getIntent().getSerializableExtra(KEY_LIENABLE_TYPE);
    // An intent without the id extra yields -1.
    lienableId = getIntent().getIntExtra(KEY_LIENABLE_ID, -1);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_toolbar);
    // After recreation the fragment manager restores the fragment under TAG, so a new fragment is
    // added only on first creation and never twice.
    if (getSupportFragmentManager().findFragmentByTag(SignPayoffAuthorizationFragment.TAG) == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragment_container, new SignPayoffAuthorizationFragment(), SignPayoffAuthorizationFragment.TAG)
          .commit();
    }
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    // Fragments attached to this activity get their members from this injector.
    return supportFragmentInjector;
  }
}
