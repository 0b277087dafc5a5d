/*
 * Inflates the settings layout and writes the installed package's version name into its version
 * text each time the view is created.
 */
package com.prilelin.features.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilelin.R;

/**
 * The developer settings page that SettingsActivity hosts: shows the installed version.
 */
public class SettingsFragment extends Fragment {

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    String version;
    try {
      version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, version stays null and is passed to the format string
      // unchanged.
      version = null;
    }
    ((TextView) view.findViewById(R.id.settings_version)).setText(getString(R.string.settings_version, version));
    return view;
  }
}
