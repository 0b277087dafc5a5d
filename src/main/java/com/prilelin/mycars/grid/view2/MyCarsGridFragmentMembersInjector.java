/*
 * Dagger members injector that sets the grid fragment's two injected public fields from providers.
 * injectMembers gets one value from each provider per call and assigns it through the static
 * setters, which can also be used alone to set a single field.
 */
package com.prilelin.mycars.grid.view2;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.mvi.MviContract;
import com.prilelin.mycars.grid.view.GridViewEvent;
import com.prilelin.mycars.grid.view.MyCarsGridViewContent;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarsGridFragmentMembersInjector implements MembersInjector<MyCarsGridFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>>> viewModelProvider;

    public MyCarsGridFragmentMembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>>> viewModelProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MyCarsGridFragment> create(Provider<ImageLoader> imageLoaderProvider, Provider<MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>>> viewModelProvider) {
        return new MyCarsGridFragmentMembersInjector(imageLoaderProvider, viewModelProvider);
    }

    /**
     * The image loader is set before the view model, and both must be set before the fragment's
     * adapter is built or its getters are called.
     */
    @Override
    public void injectMembers(MyCarsGridFragment instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the public field directly, so the fragment's getter no longer throws.
     */
    public static void injectImageLoader(MyCarsGridFragment myCarsGridFragment, ImageLoader imageLoader) {
        myCarsGridFragment.imageLoader = imageLoader;
    }

    public static void injectViewModel(MyCarsGridFragment myCarsGridFragment, MviContract.MviViewModel<GridViewEvent, RefreshRecyclerViewState<MyCarsGridViewContent>> viewModel) {
        myCarsGridFragment.viewModel = viewModel;
    }
}
