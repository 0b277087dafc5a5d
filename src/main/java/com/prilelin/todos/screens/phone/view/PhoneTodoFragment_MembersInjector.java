/*
 * Dagger members injector for PhoneTodoFragment, whose static injectViewModel stores the view
 * model in the fragment's injected field.
 */
package com.prilelin.todos.screens.phone.view;

import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.todos.phone.model.PhoneTodoIntent;
import com.prilelin.todos.phone.model.PhoneTodoViewState;

import dagger.MembersInjector;

public final class PhoneTodoFragment_MembersInjector implements MembersInjector<PhoneTodoFragment> {
    /**
     * Must run before the fragment's getViewModel is used, or that getter throws.
     */
    public static void injectViewModel(PhoneTodoFragment instance, MviViewModel<PhoneTodoIntent, PhoneTodoViewState> viewModel) {
        instance.viewModel = viewModel;
    }

    // Injection goes through injectViewModel.
    @Override
    public void injectMembers(PhoneTodoFragment instance) {
        throw new UnsupportedOperationException();
    }
}
