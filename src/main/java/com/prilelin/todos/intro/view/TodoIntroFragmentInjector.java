package com.prilelin.todos.intro.view;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.TodoIntroViewState;

import dagger.MembersInjector;

/**
 * Assigns the fragment's public injected fields directly. render() calls imageLoader without a
 * null check, so injection must happen before the first render.
 */
public final class TodoIntroFragmentInjector implements MembersInjector<TodoIntroFragment> {

    public static void injectViewModel(TodoIntroFragment instance, MviContract.MviViewModel<IntroIntent, TodoIntroViewState> viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectImageLoader(TodoIntroFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
