/*
 * Dagger factory that assembles a PrequalApplicantReviewUseCaseImpl from fourteen providers: the
 * prequal id string, PrequalRefiRepo and PrequalPurchaseRepo, the prequal DAO, the primary
 * applicant, co-applicant and SSN repositories, the soft-pull agreement text repository, the
 * review flow, a device print client, two schedulers, the analytics tracker and the prequal mode.
 * create stores the providers, and get resolves every one at call time.
 * newPrequalApplicantReviewUseCaseImpl then passes the resolved values to the constructor in a
 * fixed order.
 */
package com.prilelin.features.prequal.review.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.api.PrequalPurchaseRepo;
import com.prilelin.features.prequal.data.api.PrequalRefiRepo;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.data.SoftPullAgreementTextRepo;
import com.prilelin.singletons.DevicePrintClient;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PrequalApplicantReviewUseCaseImpl_Factory implements Factory<PrequalApplicantReviewUseCaseImpl> {
    /**
     * The id arrives through a bare String provider. Nothing in this type stops some other String
     * from being wired here, so the correct binding has to be checked where the component supplies
     * it.
     */
    private final Provider<String> prequalIdProvider;
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<ApplicantSsnRepo> ssnRepoProvider;
    private final Provider<PrequalDao> prequalDaoProvider;
    private final Provider<PrimaryApplicantRepo> primaryAppRepoProvider;
    private final Provider<DevicePrintClient> devicePrintClientProvider;
    /**
     * Two providers share the Scheduler type and are told apart only by position.
     * databaseSchedulerProvider must stay before mainSchedulerProvider in the constructor, create,
     * get and newPrequalApplicantReviewUseCaseImpl argument lists. Otherwise the use case would
     * receive the schedulers swapped, with no compile error.
     */
    private final Provider<Scheduler> databaseSchedulerProvider;
    private final Provider<CoApplicantRepo> coApplicantRepoProvider;
    private final Provider<PrequalMode> modeProvider;
    private final Provider<ReviewApplicantInfoFlow> reviewFlowProvider;
    private final Provider<SoftPullAgreementTextRepo> softPullLegalAgreementTextRepoProvider;
    private final Provider<PrequalPurchaseRepo> purchaseRepoProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<PrequalRefiRepo> refinanceRepoProvider;

    /**
     * Fields are assigned by name, so their declaration order above does not matter. Only this
     * parameter order, mirrored by create, has to line up with how the component passes the
     * providers.
     */
    public PrequalApplicantReviewUseCaseImpl_Factory(Provider<String> prequalIdProvider, Provider<PrequalRefiRepo> refinanceRepoProvider, Provider<PrequalPurchaseRepo> purchaseRepoProvider, Provider<PrequalDao> prequalDaoProvider, Provider<PrimaryApplicantRepo> primaryAppRepoProvider, Provider<ReviewApplicantInfoFlow> reviewFlowProvider, Provider<SoftPullAgreementTextRepo> softPullLegalAgreementTextRepoProvider, Provider<CoApplicantRepo> coApplicantRepoProvider, Provider<ApplicantSsnRepo> ssnRepoProvider, Provider<DevicePrintClient> devicePrintClientProvider, Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
        this.prequalIdProvider = prequalIdProvider;
        this.refinanceRepoProvider = refinanceRepoProvider;
        this.purchaseRepoProvider = purchaseRepoProvider;
        this.prequalDaoProvider = prequalDaoProvider;
        this.primaryAppRepoProvider = primaryAppRepoProvider;
        this.reviewFlowProvider = reviewFlowProvider;
        this.softPullLegalAgreementTextRepoProvider = softPullLegalAgreementTextRepoProvider;
        this.coApplicantRepoProvider = coApplicantRepoProvider;
        this.ssnRepoProvider = ssnRepoProvider;
        this.devicePrintClientProvider = devicePrintClientProvider;
        this.databaseSchedulerProvider = databaseSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.modeProvider = modeProvider;
    }

    @Override
    public PrequalApplicantReviewUseCaseImpl get() {
        return newPrequalApplicantReviewUseCaseImpl(this.prequalIdProvider.get(), this.refinanceRepoProvider.get(), this.purchaseRepoProvider.get(), this.prequalDaoProvider.get(), this.primaryAppRepoProvider.get(), this.reviewFlowProvider.get(), this.softPullLegalAgreementTextRepoProvider.get(), this.coApplicantRepoProvider.get(), this.ssnRepoProvider.get(), this.devicePrintClientProvider.get(), this.databaseSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.analyticsHubProvider.get(), this.modeProvider.get());
    }

    /**
     * Static entry point used to wire the factory; it resolves nothing.
     */
    public static PrequalApplicantReviewUseCaseImpl_Factory create(Provider<String> prequalIdProvider, Provider<PrequalRefiRepo> refinanceRepoProvider, Provider<PrequalPurchaseRepo> purchaseRepoProvider, Provider<PrequalDao> prequalDaoProvider, Provider<PrimaryApplicantRepo> primaryAppRepoProvider, Provider<ReviewApplicantInfoFlow> reviewFlowProvider, Provider<SoftPullAgreementTextRepo> softPullLegalAgreementTextRepoProvider, Provider<CoApplicantRepo> coApplicantRepoProvider, Provider<ApplicantSsnRepo> ssnRepoProvider, Provider<DevicePrintClient> devicePrintClientProvider, Provider<Scheduler> databaseSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
        return new PrequalApplicantReviewUseCaseImpl_Factory(prequalIdProvider, refinanceRepoProvider, purchaseRepoProvider, prequalDaoProvider, primaryAppRepoProvider, reviewFlowProvider, softPullLegalAgreementTextRepoProvider, coApplicantRepoProvider, ssnRepoProvider, devicePrintClientProvider, databaseSchedulerProvider, mainSchedulerProvider, analyticsHubProvider, modeProvider);
    }

    /**
     * Calls the constructor directly with values that are already resolved. It passes
     * databaseScheduler as the eleventh argument and mainScheduler as the twelfth, the same
     * positions get uses.
     */
    public static PrequalApplicantReviewUseCaseImpl newPrequalApplicantReviewUseCaseImpl(String prequalId, PrequalRefiRepo prequalRefiRepo, PrequalPurchaseRepo prequalPurchaseRepo, PrequalDao prequalDao, PrimaryApplicantRepo primaryApplicantRepo, ReviewApplicantInfoFlow reviewApplicantInfoFlow, SoftPullAgreementTextRepo softPullAgreementTextRepo, CoApplicantRepo coApplicantRepo, ApplicantSsnRepo applicantSsnRepo, DevicePrintClient devicePrintClient, Scheduler databaseScheduler, Scheduler mainScheduler, AnalyticsTracker analyticsTracker, PrequalMode prequalMode) {
        return new PrequalApplicantReviewUseCaseImpl(prequalId, prequalRefiRepo, prequalPurchaseRepo, prequalDao, primaryApplicantRepo, reviewApplicantInfoFlow, softPullAgreementTextRepo, coApplicantRepo, applicantSsnRepo, devicePrintClient, databaseScheduler, mainScheduler, analyticsTracker, prequalMode);
    }
}
