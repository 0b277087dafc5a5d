/*
 * Supplies the final-checklist view model. An abstract method declares a binding from the concrete
 * view model to ViewModel, and provideViewModel fetches the instance through ViewModelProviders
 * scoped to the activity, so fragments of the same activity share one instance.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;

public final class FinalChecklistModule {
    public static abstract class FinalChecklistBindingsModule {
        public abstract ViewModel provideFinalChecklistViewModel(FinalChecklistFragmentViewModel viewModel);
    }

    public static final FinalChecklistViewModel provideViewModel(ViewModelProvider.Factory factory, FinalChecklistActivity activity) {
        return ViewModelProviders.of(activity, factory).get(FinalChecklistFragmentViewModel.class);
    }

    public static final FinalChecklistModule INSTANCE = new FinalChecklistModule();

    private FinalChecklistModule() {}
}
