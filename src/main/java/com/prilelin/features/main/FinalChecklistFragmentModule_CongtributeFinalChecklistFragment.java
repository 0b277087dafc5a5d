/*
 * Declares the Dagger Android binding for FinalChecklistFragment: a subcomponent that injects that
 * fragment, whose abstract Builder is bound as the fragment's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistFragment;

import dagger.android.AndroidInjector;

public abstract class FinalChecklistFragmentModule_CongtributeFinalChecklistFragment {
    /**
     * Private, so the class only carries declarations and is never instantiated.
     */
    private FinalChecklistFragmentModule_CongtributeFinalChecklistFragment() {
    }

    /**
     * Binds the subcomponent builder as the injector factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinalChecklistFragmentSubcomponent.Builder builder);

    public interface FinalChecklistFragmentSubcomponent extends AndroidInjector<FinalChecklistFragment> {
        abstract class Builder extends AndroidInjector.Builder<FinalChecklistFragment> {
        }
    }
}
