package com.prilelin.todos.intro.view;

import android.support.v4.app.Fragment;

import com.prilelin.todos.intro.TodoFlowView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class TodoFlowActivityInjector implements MembersInjector<TodoFlowActivity> {

    public static void injectAndroidInjector(TodoFlowActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectNavigator(TodoFlowActivity instance, TodoFlowView navigator) {
        instance.navigator = navigator;
    }
}
