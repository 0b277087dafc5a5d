/*
 * Fills the supportFragmentInjector field of an AddDriverLicenseActivity. injectMembers takes a
 * fresh value from the provider and assigns it through the static injectSupportFragmentInjector.
 * The field is package-private, which lets this class in the same package write it directly.
 * Injection must happen before supportFragmentInjector is first called, or that method returns
 * null.
 */
package com.prilelin.features.todos.details.license;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddDriverLicenseActivity_MembersInjector implements MembersInjector<AddDriverLicenseActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public AddDriverLicenseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<AddDriverLicenseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new AddDriverLicenseActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(AddDriverLicenseActivity instance) {
        injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(AddDriverLicenseActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
