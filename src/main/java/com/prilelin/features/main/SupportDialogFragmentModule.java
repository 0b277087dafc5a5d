/*
 * Declares SupportDialogFragment as the one fragment type this module contributes.
 */
package com.prilelin.features.main;

import com.prilelin.features.support.SupportDialogFragment;

public abstract class SupportDialogFragmentModule {
  abstract public SupportDialogFragment contributeSupportDialogFragment();
}
