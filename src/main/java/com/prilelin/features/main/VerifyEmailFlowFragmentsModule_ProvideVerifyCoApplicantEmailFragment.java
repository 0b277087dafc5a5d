/*
 * Declares a Dagger Android binding for VerifyCoAppEmailFragment: an AndroidInjector subcomponent
 * with a builder, and an abstract method declaring that builder as the fragment's injector
 * factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.overview.verifycoapp.ui.VerifyCoAppEmailFragment;

import dagger.android.AndroidInjector;

public abstract class VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment {

    private VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment() {}

    /**
     * The parameter type picks the subcomponent builder; the wildcard return type is the injector
     * factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyCoAppEmailFragmentSubcomponent.Builder builder);

    public interface VerifyCoAppEmailFragmentSubcomponent extends AndroidInjector<VerifyCoAppEmailFragment> {
        abstract class Builder extends AndroidInjector.Builder<VerifyCoAppEmailFragment> {}
    }
}
