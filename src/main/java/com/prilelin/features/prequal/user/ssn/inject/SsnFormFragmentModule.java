/*
 * Declares one abstract method that returns an SsnFormFragment, and has no concrete code of its
 * own.
 */
package com.prilelin.features.prequal.user.ssn.inject;

import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment;

public abstract class SsnFormFragmentModule {
   public abstract SsnFormFragment contributeSsnFormFragment();
}
