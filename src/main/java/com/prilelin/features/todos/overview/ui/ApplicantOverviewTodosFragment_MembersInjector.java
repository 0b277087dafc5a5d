/*
 * Dagger members injector that fills the fragment's two injected fields, the image loader and the
 * MVI view model, from providers. injectMembers calls get once on each provider for every fragment
 * it injects, image loader first, then view model. The static inject methods assign the public
 * fields directly, bypassing the fragment's null-checking setters.
 */
package com.prilelin.features.todos.overview.ui;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicantOverviewTodosFragment_MembersInjector implements MembersInjector<ApplicantOverviewTodosFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState>> viewModelProvider;

    public ApplicantOverviewTodosFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState>> viewModelProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ApplicantOverviewTodosFragment> create(Provider<ImageLoader> imageLoaderProvider, Provider<MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState>> viewModelProvider) {
        return new ApplicantOverviewTodosFragment_MembersInjector(imageLoaderProvider, viewModelProvider);
    }

    /**
     * Each call asks both providers again, so whether fragments share instances depends on what
     * the providers return.
     */
    public void injectMembers(ApplicantOverviewTodosFragment applicantOverviewTodosFragment) {
        injectImageLoader(applicantOverviewTodosFragment, this.imageLoaderProvider.get());
        injectViewModel(applicantOverviewTodosFragment, this.viewModelProvider.get());
    }

    /**
     * Plain field assignment with no null check, unlike setImageLoader.
     */
    public static void injectImageLoader(ApplicantOverviewTodosFragment applicantOverviewTodosFragment, ImageLoader imageLoader) {
        applicantOverviewTodosFragment.imageLoader = imageLoader;
    }

    /**
     * Stores the view model that getViewModel later returns.
     */
    public static void injectViewModel(ApplicantOverviewTodosFragment applicantOverviewTodosFragment, MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> mviViewModel) {
        applicantOverviewTodosFragment.viewModel = mviViewModel;
    }
}
