/*
 * Declares SnapFragment as the one fragment type this module contributes.
 */
package com.prilelin.features.main;

import com.prilelin.blinkersnap.activity.SnapFragment;

public abstract class SnapFragmentModule {
  public abstract SnapFragment contributeSnapFragment();
}
