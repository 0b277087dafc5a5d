/*
 * Dagger factory that builds a PrequalFlowImpl from eleven providers: the session repository, the
 * navigation event manager, seven sub-flows (intro, primary applicant, co-applicant, SSN input,
 * review, vehicle entry, vehicle details), the analytics tracker and the prequal mode. create only
 * stores the providers. get resolves each provider at call time and hands the values to
 * newPrequalFlowImpl, which calls the constructor directly. Fields are assigned by name, so their
 * declaration order does not matter, but the argument order shared by the constructor, create and
 * newPrequalFlowImpl does.
 */
package com.prilelin.features.prequal.navigation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrequalFlowImpl_Factory implements Factory<PrequalFlowImpl> {
    /**
     * These hold providers rather than instances. Each get call asks them again, so whether the
     * returned objects are shared depends on the providers' own bindings.
     */
    private final Provider<CoApplicantFlow> coApplicantFlowProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;
    private final Provider<PrequalMode> modeProvider;
    private final Provider<SessionRepository> meRepoProvider;
    private final Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider;
    private final Provider<ReviewApplicantInfoFlow> reviewApplicantFlowProvider;
    private final Provider<PrequalIntroFlow> prequalIntroFlowProvider;
    private final Provider<SsnInputFlow> ssnInputFlowProvider;
    private final Provider<VehicleEntryFlow> vehicleEntryFlowProvider;
    private final Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider;

    /**
     * The parameter order must match create and the order in which get forwards values to
     * newPrequalFlowImpl. All eleven types are distinct, so a mismatch fails to compile rather
     * than silently swapping dependencies.
     */
    public PrequalFlowImpl_Factory(Provider<SessionRepository> meRepoProvider, Provider<PrequalNavigationEventManager> navigationEventManagerProvider, Provider<PrequalIntroFlow> prequalIntroFlowProvider, Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider, Provider<CoApplicantFlow> coApplicantFlowProvider, Provider<SsnInputFlow> ssnInputFlowProvider, Provider<ReviewApplicantInfoFlow> reviewApplicantFlowProvider, Provider<VehicleEntryFlow> vehicleEntryFlowProvider, Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
        this.meRepoProvider = meRepoProvider;
        this.navigationEventManagerProvider = navigationEventManagerProvider;
        this.prequalIntroFlowProvider = prequalIntroFlowProvider;
        this.primaryApplicantFlowProvider = primaryApplicantFlowProvider;
        this.coApplicantFlowProvider = coApplicantFlowProvider;
        this.ssnInputFlowProvider = ssnInputFlowProvider;
        this.reviewApplicantFlowProvider = reviewApplicantFlowProvider;
        this.vehicleEntryFlowProvider = vehicleEntryFlowProvider;
        this.vehicleDetailsFlowProvider = vehicleDetailsFlowProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.modeProvider = modeProvider;
    }

    /**
     * Each call resolves all eleven providers in constructor order and returns a new
     * PrequalFlowImpl. A provider that throws aborts construction before any instance exists.
     */
    @Override
    public PrequalFlowImpl get() {
        return newPrequalFlowImpl(this.meRepoProvider.get(), this.navigationEventManagerProvider.get(), this.prequalIntroFlowProvider.get(), this.primaryApplicantFlowProvider.get(), this.coApplicantFlowProvider.get(), this.ssnInputFlowProvider.get(), this.reviewApplicantFlowProvider.get(), this.vehicleEntryFlowProvider.get(), this.vehicleDetailsFlowProvider.get(), this.analyticsHubProvider.get(), this.modeProvider.get());
    }

    /**
     * Static entry point for wiring the factory. It only stores the providers and resolves nothing
     * until get is called.
     */
    public static PrequalFlowImpl_Factory create(Provider<SessionRepository> meRepoProvider, Provider<PrequalNavigationEventManager> navigationEventManagerProvider, Provider<PrequalIntroFlow> prequalIntroFlowProvider, Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider, Provider<CoApplicantFlow> coApplicantFlowProvider, Provider<SsnInputFlow> ssnInputFlowProvider, Provider<ReviewApplicantInfoFlow> reviewApplicantFlowProvider, Provider<VehicleEntryFlow> vehicleEntryFlowProvider, Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
        return new PrequalFlowImpl_Factory(meRepoProvider, navigationEventManagerProvider, prequalIntroFlowProvider, primaryApplicantFlowProvider, coApplicantFlowProvider, ssnInputFlowProvider, reviewApplicantFlowProvider, vehicleEntryFlowProvider, vehicleDetailsFlowProvider, analyticsHubProvider, modeProvider);
    }

    /**
     * Builds the instance from values that are already resolved, bypassing providers entirely, so
     * a caller can pass concrete objects straight to the constructor.
     */
    public static PrequalFlowImpl newPrequalFlowImpl(SessionRepository sessionRepository, PrequalNavigationEventManager prequalNavigationEventManager, PrequalIntroFlow prequalIntroFlow, PrimaryApplicantFlow primaryApplicantFlow, CoApplicantFlow coApplicantFlow, SsnInputFlow ssnInputFlow, ReviewApplicantInfoFlow reviewApplicantInfoFlow, VehicleEntryFlow vehicleEntryFlow, VehicleDetailsFlow vehicleDetailsFlow, AnalyticsTracker analyticsTracker, PrequalMode prequalMode) {
        return new PrequalFlowImpl(sessionRepository, prequalNavigationEventManager, prequalIntroFlow, primaryApplicantFlow, coApplicantFlow, ssnInputFlow, reviewApplicantInfoFlow, vehicleEntryFlow, vehicleDetailsFlow, analyticsTracker, prequalMode);
    }
}
