package com.prilelin.todos.intro.view;

import javax.inject.Provider;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.TodoIntroViewState;

import dagger.MembersInjector;

public final class TodoIntroFragmentInjector implements MembersInjector<TodoIntroFragment> {
    private final Provider<MviContract.MviViewModel<IntroIntent, TodoIntroViewState>> viewModelProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public TodoIntroFragmentInjector(
        Provider<MviContract.MviViewModel<IntroIntent, TodoIntroViewState>> viewModelProvider,
        Provider<ImageLoader> imageLoaderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Static factory that gives the same result as calling the constructor.
     */
    public static MembersInjector<TodoIntroFragment> create(
        Provider<MviContract.MviViewModel<IntroIntent, TodoIntroViewState>> viewModelProvider,
        Provider<ImageLoader> imageLoaderProvider) {
        return new TodoIntroFragmentInjector(viewModelProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(TodoIntroFragment instance) {
        // Runs get() on both providers on every call, so the binding decides whether instances are
        // shared between fragments.
        injectViewModel(instance, viewModelProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectViewModel(TodoIntroFragment instance, MviContract.MviViewModel<IntroIntent, TodoIntroViewState> viewModel) {
        // This must run before getViewModel or render is used, because the fragment reads these
        // fields without null checks.
        instance.viewModel = viewModel;
    }

    public static void injectImageLoader(TodoIntroFragment instance, ImageLoader imageLoader) {
        // Public field assignment, so the fragment's field must stay public for this injector to
        // compile.
        instance.imageLoader = imageLoader;
    }
}
