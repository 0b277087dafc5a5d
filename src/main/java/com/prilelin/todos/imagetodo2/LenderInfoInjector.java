/*
 * Writes three dependencies into an ImageTodoFragment's fields. Each injectMembers call asks every
 * Provider for one value and passes it to the matching static inject method, which assigns the
 * field directly. The static helpers can also be called alone to set a single field without going
 * through the Provider objects.
 */
package com.prilelin.todos.imagetodo2;

import javax.inject.Provider;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.camera.callbacks.PictureProcessor;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.imagetodo.model.ImageTodoEvent;
import com.prilelin.todos.imagetodo.model.TodoScreenAction;

import dagger.MembersInjector;

public final class LenderInfoInjector implements MembersInjector<ImageTodoFragment> {
    private final Provider<MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent>> stateStreamProvider;

    /**
     * Supplies the ImageLoader that injectStringProvider assigns to the fragment's imageLoader
     * field.
     */
    private final Provider<ImageLoader> stringProviderProvider;

    private final Provider<PictureProcessor<String>> nameSourceProvider;

    public LenderInfoInjector(
        Provider<MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent>> stateStreamProvider,
        Provider<ImageLoader> stringProviderProvider,
        Provider<PictureProcessor<String>> nameSourceProvider) {
        this.stateStreamProvider = stateStreamProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.nameSourceProvider = nameSourceProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the injector typed as
     * MembersInjector.
     */
    public static MembersInjector<ImageTodoFragment> create(
        Provider<MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent>> stateStreamProvider,
        Provider<ImageLoader> stringProviderProvider,
        Provider<PictureProcessor<String>> nameSourceProvider) {
        return new LenderInfoInjector(stateStreamProvider, stringProviderProvider, nameSourceProvider);
    }

    @Override
    public void injectMembers(ImageTodoFragment instance) {
        // Fields are set in the order view model, image loader, picture processor. Every get()
        // happens here, so a Provider that builds new objects gives each injected fragment its own
        // instance.
        injectStateStream(instance, stateStreamProvider.get());
        injectStringProvider(instance, stringProviderProvider.get());
        injectNameSource(instance, nameSourceProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so the fragment's viewModel field must stay
     * visible to this package.
     */
    public static void injectStateStream(ImageTodoFragment instance, MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent> viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectStringProvider(ImageTodoFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void injectNameSource(ImageTodoFragment instance, PictureProcessor<String> pictureCallback) {
        instance.pictureCallback = pictureCallback;
    }
}
