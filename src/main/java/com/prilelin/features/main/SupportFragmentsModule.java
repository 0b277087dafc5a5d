/*
 * Lists SupportFragment as the single fragment type this module declares.
 */
package com.prilelin.features.main;

import com.prilelin.features.support.SupportFragment;

public abstract class SupportFragmentsModule {
  public abstract SupportFragment provideSupportFragment();
}
