/*
 * Hosts the bill-of-sale review screen. The launching Intent carries an offer id, and onCreate
 * sets a toolbar layout and places one ReviewBillOfSaleFragment in the container. The activity is
 * also the Dagger source of fragment injectors, so that fragment can receive its members. A back
 * press first dismisses any progress dialog, then goes on with the normal back handling.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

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

public class ReviewBillOfSaleActivity extends BaseRxActivity implements LifecycleTarget,
    HasSupportFragmentInjector {

  /**
   * createIntent and onCreate share this extra key; if they used different strings, the offer id
   * would be lost.
   */
  private static final String KEY_OFFER_ID = "key_offer_id";

  @Inject
  DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  public static Intent createIntent(Context context, int offerId) {
    Intent intent = new Intent(context, ReviewBillOfSaleActivity.class);
    intent.putExtra(KEY_OFFER_ID, offerId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_toolbar);
    // When the extra is missing, this yields -1, which is passed to the fragment without a check.
    initFragment(getIntent().getIntExtra(KEY_OFFER_ID, -1));
  }

  @Override
  public void onBackPressed() {
    if (isShowingProgressDialog()) {
      dismissProgressDialog(true);
    }

    super.onBackPressed();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  private void initFragment(int offerId) {
    // Looking up the tag first keeps the fragment the FragmentManager restores after recreation,
    // so a second copy is not stacked on top of it.
    ReviewBillOfSaleFragment fragment = (ReviewBillOfSaleFragment) getSupportFragmentManager()
        .findFragmentByTag(ReviewBillOfSaleFragment.TAG);
    if (fragment == null) {
      fragment = ReviewBillOfSaleFragment.newInstance(offerId);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragment_container, fragment, ReviewBillOfSaleFragment.TAG)
          .commit();
    }
  }
}
