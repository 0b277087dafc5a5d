/*
 * Hosts ConfirmMicroDepositsFragment in the fragment container of a toolbar layout. It exposes the
 * injected DispatchingAndroidInjector so its fragments can receive their dependencies. On create
 * it adds the fragment only when none with the fragment's tag exists yet. As a result, a recreated
 * activity keeps the fragment the fragment manager restored instead of stacking a second copy.
 */
package com.prilelin.features.todos.details.microdeposits;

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

public class ConfirmMicroDepositsActivity extends BaseRxActivity
        implements LifecycleTarget, HasSupportFragmentInjector {

    /**
     * Needs no extras; the fragment loads everything it shows through its view model.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmMicroDepositsActivity.class);
    }

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);
        initFragment();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    private void initFragment() {
        ConfirmMicroDepositsFragment existingFragment = (ConfirmMicroDepositsFragment)
                getSupportFragmentManager()
                .findFragmentByTag(ConfirmMicroDepositsFragment.TAG);
        // Null only on a first creation; after recreation the restored fragment is found by TAG
        // and left in place.
        if (existingFragment == null) {
            ConfirmMicroDepositsFragment fragment = ConfirmMicroDepositsFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, ConfirmMicroDepositsFragment.TAG)
                    .commit();
        }
    }
}
