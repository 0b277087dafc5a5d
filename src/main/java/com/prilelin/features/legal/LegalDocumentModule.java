/*
 * Obtains the legal document view model for an activity through ViewModelProviders, so repeat
 * requests from the same activity share one LegalDocumentFragmentViewModel, which provideViewModel
 * returns typed as the LegalDocumentViewModel interface.
 */
package com.prilelin.features.legal;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

/**
 * Provides the legal document view model for an activity.
 */
public final class LegalDocumentModule {
    public static final LegalDocumentModule INSTANCE = new LegalDocumentModule();

    private LegalDocumentModule() {
    }

    public static final LegalDocumentViewModel provideViewModel(FragmentActivity activity,
                                                                ViewModelProvider.Factory factory) {
        ViewModel viewModel = ViewModelProviders.of(activity, factory)
                .get(LegalDocumentFragmentViewModel.class);
        // The cast holds only while LegalDocumentFragmentViewModel implements
        // LegalDocumentViewModel; otherwise it throws ClassCastException.
        return (LegalDocumentViewModel) viewModel;
    }

    public abstract static class LegalDocumentBindingsModule {
        public abstract ViewModel provideViewModel(LegalDocumentFragmentViewModel viewModel);
    }
}
