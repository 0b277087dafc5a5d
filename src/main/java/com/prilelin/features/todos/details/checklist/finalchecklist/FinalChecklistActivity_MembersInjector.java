/*
 * Sets the supportFragmentInjector field of a FinalChecklistActivity for Dagger. injectMembers
 * fetches a value from the stored provider on each call and passes it to the static
 * injectSupportFragmentInjector, which writes the field directly. That direct write is why the
 * field is public, and the activity's accessors throw until this has run.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FinalChecklistActivity_MembersInjector
        implements MembersInjector<FinalChecklistActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public void injectMembers(FinalChecklistActivity instance) {
        injectSupportFragmentInjector(instance,
                (DispatchingAndroidInjector) this.supportFragmentInjectorProvider.get());
    }

    public FinalChecklistActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>>
                                                   supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<FinalChecklistActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return (MembersInjector) (new FinalChecklistActivity_MembersInjector
                (supportFragmentInjectorProvider));
    }

    public static void injectSupportFragmentInjector(FinalChecklistActivity
                                                             instance, DispatchingAndroidInjector<Fragment>
                                                             supportFragmentInjector) {
        // No null check is made here; a null value would only surface later, when the activity's
        // accessors throw.
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
