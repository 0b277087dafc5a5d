/*
 * Builds the snap screen's dependency graph from a SnapModule and injects the resulting view model
 * into a SnapFragment. Callers go through builder(), snapModule and build, and then call inject.
 * initialize links the providers in dependency order. Two interceptors feed one OkHttpClient,
 * which backs BlinkerApi and then VehicleApi. A certificate manager and the same two interceptors
 * feed a second client. Both clients feed the PlateReader, and VehicleApi and PlateReader feed
 * SnapViewModel. Every provider except repository is wrapped in DoubleCheck, so its value is built
 * once per component, on the first get.
 */
package com.prilelin.blinkersnap.activity;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.VehicleApi;
import com.prilelin.blinkersnap.network.CustomCertsManager;
import com.prilelin.blinkersnap.network.HttpClientProvider;
import com.prilelin.licenseplatedetector.detector.PlateReader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DaggerSnapComponent implements SnapComponent {

    private Provider<Interceptor> okHttpClient;
    private Provider<Interceptor> authOkHttpClient;
    private Provider<OkHttpClient> retrofit;
    private Provider<BlinkerApi> blinkerApi;
    private Provider<VehicleApi> vehicleApi;
    private Provider<CustomCertsManager> dataSource;
    private Provider<HttpClientProvider> repository;
    private Provider<OkHttpClient> plateRetrofit;
    private Provider<PlateReader> plateDetector;
    private Provider<SnapViewModel> viewModel;

    private DaggerSnapComponent(SnapModule module) {
        initialize(module);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory captures the provider fields assigned before it, so moving
     * a line above the ones it uses would hand it null.
     */
    private void initialize(final SnapModule module) {
        okHttpClient =
                DoubleCheck.provider(AppInfoInterceptorFactory.create(module));
        authOkHttpClient =
                DoubleCheck.provider(AuthInterceptorFactory.create(module));
        retrofit =
                DoubleCheck.provider(
                        SnapHttpClientFactory.create(
                                module, okHttpClient, authOkHttpClient));
        blinkerApi = DoubleCheck.provider(BlinkerApiFactory.create(module, retrofit));
        vehicleApi = DoubleCheck.provider(VehicleApiFactory.create(module, blinkerApi));
        dataSource =
                DoubleCheck.provider(CustomCertsManagerFactory.create(module));
        // Not wrapped in DoubleCheck, so each get calls the factory again. plateRetrofit is
        // wrapped, so it asks this provider only once.
        repository =
                SnapFactoryFactory.create(
                        module, dataSource, okHttpClient, authOkHttpClient);
        plateRetrofit =
                DoubleCheck.provider(SnapClientFactory.create(module, repository));
        plateDetector =
                DoubleCheck.provider(
                        CarIdentifierFactory.create(
                                module, retrofit, plateRetrofit));
        // Because this is wrapped in DoubleCheck, every fragment injected by this component
        // receives the same SnapViewModel instance.
        viewModel =
                DoubleCheck.provider(SnapViewModelFactory.create(module, vehicleApi, plateDetector));
    }

    @Override
    public void inject(SnapFragment fragment) {
        injectActivity(fragment);
    }

    /**
     * Nothing in the graph is built before viewModel.get(). That call creates the whole chain on
     * the first injection and returns the cached instance afterwards.
     */
    private SnapFragment injectActivity(SnapFragment instance) {
        SnapActivityInjector.injectViewModel(instance, viewModel.get());
        return instance;
    }

    public static final class Builder {
        private SnapModule module;

        private Builder() {}

        /**
         * checkNotNull throws NullPointerException for a null module.
         */
        public Builder snapModule(SnapModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SnapComponent build() {
            // Throws IllegalStateException when snapModule was never called.
            Preconditions.checkBuilderRequirement(module, SnapModule.class);
            return new DaggerSnapComponent(module);
        }
    }
}
