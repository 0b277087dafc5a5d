/*
 * Dagger members injector that fills five fields of an AddVehicleActivity: the view model, rater
 * client, analytics tracker, breadcrumb logger and support-fragment injector. injectMembers takes
 * one value from each provider and hands it to a static setter that assigns the field directly.
 * Those fields must therefore be non-private and visible in this package. Each static setter can
 * also be called on its own, without providers.
 */
package com.prilelin.features.addcar;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.rater.AppRaterClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AddVehicleActivity_MembersInjector implements MembersInjector<AddVehicleActivity> {
    private final Provider<AppRaterClient> appRaterClientProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    /**
     * Typed as the AddVehicleViewModel interface, so the implementation that arrives depends on
     * the binding, such as the one AddVehicleBindingsModule declares.
     */
    private final Provider<AddVehicleViewModel> viewModelProvider;

    public AddVehicleActivity_MembersInjector(Provider<AddVehicleViewModel> viewModelProvider, Provider<AppRaterClient> appRaterClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.appRaterClientProvider = appRaterClientProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    /**
     * Stores the providers without calling them, so no dependency is created until injectMembers
     * runs.
     */
    public static MembersInjector<AddVehicleActivity> create(Provider<AddVehicleViewModel> viewModelProvider, Provider<AppRaterClient> appRaterClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new AddVehicleActivity_MembersInjector(viewModelProvider, appRaterClientProvider, analyticsHubProvider, breadcrumberProvider, supportFragmentInjectorProvider);
    }

    /**
     * Fields are set in a fixed order, view model first and fragment injector last. Each provider
     * is queried once per call, so two activities can receive different instances unless the
     * provider is scoped.
     */
    public void injectMembers(AddVehicleActivity instance) {
        injectViewModel(instance, (AddVehicleViewModel) this.viewModelProvider.get());
        injectAppRaterClient(instance, (AppRaterClient) this.appRaterClientProvider.get());
        injectAnalyticsHub(instance, (AnalyticsTracker) this.analyticsHubProvider.get());
        injectBreadcrumber(instance, (Logger) this.breadcrumberProvider.get());
        // The raw DispatchingAndroidInjector cast relies on the provider's generic type, which
        // dispatches Fragment instances.
        injectSupportFragmentInjector(instance, (DispatchingAndroidInjector) this.supportFragmentInjectorProvider.get());
    }

    public static void injectViewModel(AddVehicleActivity instance, AddVehicleViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAppRaterClient(AddVehicleActivity instance, AppRaterClient appRaterClient) {
        instance.appRaterClient = appRaterClient;
    }

    public static void injectAnalyticsHub(AddVehicleActivity instance, AnalyticsTracker analyticsHub) {
        instance.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(AddVehicleActivity instance, Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }

    public static void injectSupportFragmentInjector(AddVehicleActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
