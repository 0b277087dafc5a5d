package com.prilelin.reusable;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class HtmlActivityMembersInjector implements MembersInjector<HtmlActivity> {
    /**
     * Sets the field directly; must run before supportFragmentInjector is called.
     */
    public static void injectFragmentInjector(HtmlActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
