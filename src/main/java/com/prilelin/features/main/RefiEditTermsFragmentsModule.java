/*
 * Names EditTermsFragment through one abstract method and holds no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.edit.EditTermsFragment;

public abstract class RefiEditTermsFragmentsModule {
    public abstract EditTermsFragment provideEditTermsFragment();
}
