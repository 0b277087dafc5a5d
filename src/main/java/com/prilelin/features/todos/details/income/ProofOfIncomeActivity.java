/*
 * Hosts the proof-of-income fragment on a transparent-toolbar layout and serves as the injector
 * source for its child fragments. createIntent stores a possibly null user id in the intent, and
 * onCreate reads it back before calling super. onCreate then sets the layout and adds the fragment
 * only when none with its tag is attached, so a recreated activity keeps the fragment the system
 * restored.
 */
package com.prilelin.features.todos.details.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class ProofOfIncomeActivity extends BaseRxActivity implements LifecycleTarget, HasSupportFragmentInjector {
    private static final String KEY_USER_ID = "key_user_id";

    public Integer userId;
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject Logger breadcrumber;

    public static Intent createIntent(Context context, Integer userId) {
        Intent intent = new Intent(context, ProofOfIncomeActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The cast matches the Integer stored by createIntent, and a missing extra gives null; it
        // is assigned before super.onCreate, so it is already set during the base class's creation
        // work.
        userId = (Integer) getIntent().getSerializableExtra(KEY_USER_ID);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transparent_toolbar);

        ButterKnife.bind(this);
        initFragment();
    }

    @Override protected void initActionBar() {
        super.initActionBar();
        // Hides the title text after the base class has set up the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    private void initFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the earlier fragment under
        // this tag, and replacing it would throw away that fragment's state.
        ProofOfIncomeFragment frag = (ProofOfIncomeFragment) fragmentManager.findFragmentByTag(ProofOfIncomeFragment.TAG);

        if (frag == null) {
            frag = ProofOfIncomeFragment.newInstance();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, frag, ProofOfIncomeFragment.TAG)
                    .commit();
        }
    }
}
