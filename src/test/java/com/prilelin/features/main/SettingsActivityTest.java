/*
 * Starts SettingsActivity directly under Robolectric and checks the text of its settings_version
 * view.
 */
package com.prilelin.features.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.prilelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer settings show the installed version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  @Test
  public void settingsShowTheInstalledVersion() {
    Activity settings = Robolectric.buildActivity(SettingsActivity.class,
        SettingsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    // Compared exactly, so a new version name or different label wording breaks this assertion.
    assertEquals("Version 5.13.0", ((TextView) settings.findViewById(R.id.settings_version)).getText().toString());
  }
}
