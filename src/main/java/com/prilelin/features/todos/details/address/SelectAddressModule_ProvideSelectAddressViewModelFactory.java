/*
 * Supplies a SelectAddressViewModel on demand. It reads an activity, a view model factory and an
 * UpdateAddressMethod from three providers and passes them to
 * SelectAddressModule.provideSelectAddressViewModel. The providers are read on each get call, not
 * when the factory is built, so every call uses whatever values they return at that moment. The
 * static proxy adds a null check on the module's result before returning it.
 */
package com.prilelin.features.todos.details.address;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.todos.details.address.SelectAddressModule.UpdateAddressMethod;
import com.prilelin.features.todos.details.address.select.SelectAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectAddressModule_ProvideSelectAddressViewModelFactory implements Factory<SelectAddressViewModel> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<UpdateAddressMethod> updateAddressMethodProvider;

    public SelectAddressModule_ProvideSelectAddressViewModelFactory(Provider<FragmentActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<UpdateAddressMethod> updateAddressMethodProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
        this.updateAddressMethodProvider = updateAddressMethodProvider;
    }

    @Override // javax.inject.Provider
    public SelectAddressViewModel get() {
        // Each provider's get runs once per call, in the order activity, factory, method, matching
        // the module method's parameter order.
        return proxyProvideSelectAddressViewModel(this.activityProvider.get(), this.factoryProvider.get(), this.updateAddressMethodProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the three providers in the same order.
     */
    public static SelectAddressModule_ProvideSelectAddressViewModelFactory create(Provider<FragmentActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<UpdateAddressMethod> updateAddressMethodProvider) {
        return new SelectAddressModule_ProvideSelectAddressViewModelFactory(activityProvider, factoryProvider, updateAddressMethodProvider);
    }

    /**
     * Callable without a factory instance when the three values are already at hand; it skips the
     * providers entirely.
     */
    public static SelectAddressViewModel proxyProvideSelectAddressViewModel(FragmentActivity activity, ViewModelProvider.Factory factory, UpdateAddressMethod updateAddressMethod) {
        // checkNotNull throws with this message if the module method returns null; otherwise the
        // returned view model passes through unchanged.
        return (SelectAddressViewModel) Preconditions.checkNotNull(SelectAddressModule.provideSelectAddressViewModel(activity, factory, updateAddressMethod), "Cannot return null from a non-@Nullable @Provides method");
    }
}
