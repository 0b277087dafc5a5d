/*
 * Consumer of fragment lifecycle events that writes one breadcrumb message to the injected Logger
 * each time a fragment starts; every other kind of event is ignored.
 */
package com.prilelin.singletons;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.fragment.FragmentLifecycleEvent;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class FragmentLifecycleBreadCrumbConsumer implements Consumer<FragmentLifecycleEvent> {
    private final Logger breadcrumber;

    @Inject
    public FragmentLifecycleBreadCrumbConsumer(Logger breadcrumber) {
        super();
        this.breadcrumber = breadcrumber;
    }

    @Override
    public void accept(FragmentLifecycleEvent fragmentLifecycleEvent) {
        if (fragmentLifecycleEvent instanceof FragmentLifecycleEvent.Started) {
            Fragment fragment = ((FragmentLifecycleEvent.Started) fragmentLifecycleEvent).getFragment();

            // The message joins the simple class name and the fragment's toString, for example
            // "Fragment: HomeFragment (HomeFragment{...})", whatever Fragment.toString prints.
            breadcrumber.logMessage("Fragment: " + fragment.getClass().getSimpleName() + " (" + fragment + ")");
        }

    }
}
