/*
 * Hosts the settings screen: onCreate inflates activity_with_toolbar and, on first creation,
 * places a SettingsFragment in fragment_container. createIntent builds the explicit Intent that
 * starts the activity.
 */
package com.prilelin.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity;

public class SettingsActivity extends BaseRxActivity {
    /**
     * Takes only a Context and adds no extras, so the activity needs no arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_toolbar);
        // Runs only on first creation, so after recreation the restored fragment in
        // fragment_container is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, SettingsFragment.newInstance())
                    .commit();
        }
    }
}
