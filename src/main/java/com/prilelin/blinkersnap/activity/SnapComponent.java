/*
 * Dagger component contract; DaggerSnapComponent implements inject to fill a SnapFragment's view
 * model.
 */
package com.prilelin.blinkersnap.activity;

import javax.inject.Singleton;

@Singleton
public interface SnapComponent {
  void inject(SnapFragment activity);
}
