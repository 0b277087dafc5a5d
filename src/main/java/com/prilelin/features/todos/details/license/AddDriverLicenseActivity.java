/*
 * Hosts SnapDriverLicenseFragment in a transparent-toolbar layout. The intent built by
 * createIntent carries a needs-scan flag and optionally a user id; onCreate reads both and adds
 * the fragment if it is not already present. As the fragment's LicenseDataReviewListener, the
 * activity ends with RESULT_OK when manual entry is requested. It also hands Dagger's fragment
 * injector to child fragments.
 */
package com.prilelin.features.todos.details.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.camera.license.DriverLicenseData;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AddDriverLicenseActivity extends BaseRxActivity implements LifecycleTarget,
        SnapDriverLicenseFragment.LicenseDataReviewListener, HasSupportFragmentInjector {
    /**
     * The extras are written and read through string literals, so these constants must keep the
     * same text as those literals.
     */
    private static final String KEY_NEEDS_SCAN = "key_needs_scan";
    public static final String KEY_PERMISSION_DENIED = "key_permission_denied";
    private static final String KEY_USER_ID = "key_user_id";
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    Integer userId;

    /**
     * This overload sets no user id extra, so onCreate then reads userId as null.
     */
    public static Intent createIntent(Context context, boolean needsScan) {
        Intent intent = new Intent(context, AddDriverLicenseActivity.class);
        intent.putExtra("key_needs_scan", needsScan);
        return intent;
    }

    public static Intent createIntent(Context context, boolean needsScan, Integer userId) {
        Intent intent = new Intent(context, AddDriverLicenseActivity.class);
        intent.putExtra("key_needs_scan", needsScan);
        intent.putExtra("key_user_id", userId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_toolbar);
        // Defaults to false when the intent carries no such flag.
        boolean needsScan = getIntent().getBooleanExtra("key_needs_scan", false);
        userId = (Integer) getIntent().getSerializableExtra("key_user_id");
        initFragment(needsScan);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onEnterManually(DriverLicenseData licenseData) {
        // The licenseData argument is not passed back to the caller.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportFragmentInjector;
    }

    private void initFragment(boolean needsScan) {
        // After recreation the fragment manager restores the fragment under its tag, so a new one
        // is added only when none exists, which keeps the restored fragment's saved state.
        if (((SnapDriverLicenseFragment) getSupportFragmentManager().findFragmentByTag(SnapDriverLicenseFragment.TAG)) == null) {
            // The fragment always starts here with isExploringBuyingPower false.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SnapDriverLicenseFragment.newInstance(false, needsScan), SnapDriverLicenseFragment.TAG).commit();
        }
    }
}
