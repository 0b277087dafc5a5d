/*
 * Declares a Dagger Android binding for VerifyEmailFragment in this module: a subcomponent with
 * its builder, and an abstract method declaring the builder as the injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.email.verify.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public abstract class VerifyEmailFlowFragmentsModule_ProvideVerifyEmailFragment {

    /**
     * The private constructor means this class is never instantiated.
     */
    private VerifyEmailFlowFragmentsModule_ProvideVerifyEmailFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyEmailFragmentSubcomponent.Builder builder);

    public interface VerifyEmailFragmentSubcomponent extends AndroidInjector<VerifyEmailFragment> {
        abstract class Builder extends AndroidInjector.Builder<VerifyEmailFragment> {}
    }
}
