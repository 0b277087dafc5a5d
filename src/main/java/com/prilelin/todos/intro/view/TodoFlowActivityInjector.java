package com.prilelin.todos.intro.view;

import javax.inject.Provider;

import android.support.v4.app.Fragment;

import com.prilelin.todos.intro.TodoFlowView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class TodoFlowActivityInjector implements MembersInjector<TodoFlowActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    private final Provider<TodoFlowView> navigatorProvider;

    public TodoFlowActivityInjector(
        Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
        Provider<TodoFlowView> navigatorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory that gives the same result as calling the constructor.
     */
    public static MembersInjector<TodoFlowActivity> create(
        Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
        Provider<TodoFlowView> navigatorProvider) {
        return new TodoFlowActivityInjector(androidInjectorProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(TodoFlowActivity instance) {
        // Each call asks both providers for a value again, so whether the activity gets a fresh or
        // a shared instance depends on how each provider is bound.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectAndroidInjector(TodoFlowActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // Writes the field directly, so the field must stay visible to this package.
        instance.supportFragmentInjector = fragmentInjector;
    }

    public static void injectNavigator(TodoFlowActivity instance, TodoFlowView navigator) {
        instance.navigator = navigator;
    }
}
