/*
 * Hosts the phone number fragment under a toolbar layout and offers a help dialog. On creation it
 * may show the dialog automatically, depending on the stored guidance event time. It then sets up
 * the action bar and adds the fragment if it is not already there. Each showing of the dialog,
 * automatic or from the help menu item, stores the current time in the preference. It also exposes
 * the fragment injector so hosted fragments receive their dependencies.
 */
package com.prilelin.features.todos.details.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;
import com.prilelin.util.EventTimeChecks;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import kotlin.Unit;

public class PhoneNumberTodoActivity extends BaseRxActivity implements LifecycleTarget,
        HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    PhoneNumberGuidanceEventPref phoneNumberGuidanceEventPref;

    public static Intent createIntent(Context context) {
        return new Intent(context, PhoneNumberTodoActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);

        // runIfMonthPassed takes a Kotlin function, so the lambda must return Unit.INSTANCE.
        EventTimeChecks.runIfMonthPassed(phoneNumberGuidanceEventPref, () -> {
            showHelpDialog();
            return Unit.INSTANCE;
        });

        initActionBar();
        initFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help_dark, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            showHelpDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    private void showHelpDialog() {
        // Storing the time before showing means the automatic check in a later onCreate also
        // counts a dialog opened from the menu.
        phoneNumberGuidanceEventPref.setLastEventToNow();
        new MaterialDialog.Builder(this).title(R.string.phone_number_guidance_title)
                                  .content(R.string.phone_number_guidance_content)
                                  .positiveText(R.string.ok)
                                  .show();
    }

    private void initFragment() {
        PhoneNumberFragment fragment = (PhoneNumberFragment) getSupportFragmentManager()
                .findFragmentByTag(PhoneNumberFragment.TAG);
        // After recreation the fragment manager restores the fragment under its tag. A new one is
        // added only when none is found, which avoids two stacked copies.
        if (fragment == null) {
            fragment = PhoneNumberFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id
                                                                       .fragment_container,
                                                                   fragment, PhoneNumberFragment
                                                                           .TAG).commit();
        }
    }
}
