/*
 * Provides every dependency of the co-applicant sign-loan-agreement screen from its activity and
 * from shared services. The loan id and the co-applicant profile are read from the activity. The
 * dialer wraps the activity. The use case combines these with the buying power repo, configuration
 * client and navigation manager, and the view model wraps that use case with a logger.
 * Dependencies run one way: activity values and the dialer feed the use case, and the use case
 * feeds the view model.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.dialer.ActivityPhoneDialer;
import com.prilelin.dialer.PhoneDialer;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.prequal.user.info.models.LCEState;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanIntent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest;
import com.prilelin.features.todos.overview.domain.CoAppSignLoanAgreementUseCase;
import com.prilelin.features.todos.overview.presentation.CoAppSignLoanAgreementPresentation;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.singletons.ConfigurationClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.jvm.internal.Intrinsics;

public final class CoAppSignLoanModule {

    public static final CoAppSignLoanModule INSTANCE = new CoAppSignLoanModule();

    private CoAppSignLoanModule() {
    }

    /**
     * Marks the int loan id so an injector can tell it apart from any other int. It is kept at
     * runtime so annotation lookups can see it.
     */
    @Qualifier
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LoanId {
    }

    /**
     * Checks the activity's loan id before it is used. For example, an id of 42 is returned, while
     * 0 or -5 throws IllegalArgumentException with the message "Failed requirement.".
     */
    @LoanId
    public static final int provideLoanId(CoAppSignLoanAgreementActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        int result = activity.getLoanId();
        boolean greaterThanZero = (result > 0) ? true :
                false;
        if (!greaterThanZero) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The id is read again here rather than reusing result, so the activity's getter is called
        // twice.
        return activity.getLoanId();
    }

    public static final CoApplicantProfile provideProfile(CoAppSignLoanAgreementActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return activity.getCoAppProfile();
    }

    /**
     * Makes a new dialer tied to this activity on every call; nothing is cached.
     */
    public static final PhoneDialer provideDialer(CoAppSignLoanAgreementActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new ActivityPhoneDialer(activity);
    }

    /**
     * The view model is built by CoAppSignLoanAgreementPresentation from the use case and logger.
     * Its state type is LCEState over the content and exception types.
     */
    public static final MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent,
            CoAppSignLoanException>> provideViewModel(
            ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> useCase, MviLogger logger) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        return CoAppSignLoanAgreementPresentation.INSTANCE.viewModel(useCase, logger);
    }

    /**
     * The "CoAppSignLoan" string is passed to each NavigationManager along with the logger.
     */
    public static final NavigationManager<CoAppSignLoanNavigationCommand> provideNavigationManager(NavigationLogger logger) {
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        return new NavigationManager<>("CoAppSignLoan", logger);
    }

    /**
     * loanId is a primitive int, so it has no null check. Every object argument is checked, and a
     * null one throws before the use case is built.
     */
    public static final ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>,
            CoAppSignLoanRequest> provideUseCase(BuyingPowerRepo buyingPowerRepo,
                                                 ConfigurationClient configClient,
                                                 PhoneDialer phoneDialer,
                                                 NavigationManager<CoAppSignLoanNavigationCommand> navManager,
                                                 @LoanId int loanId,
                                                 CoApplicantProfile coAppProfile) {
        Intrinsics.checkParameterIsNotNull(buyingPowerRepo, "buyingPowerRepo");
        Intrinsics.checkParameterIsNotNull(configClient, "configClient");
        Intrinsics.checkParameterIsNotNull(phoneDialer, "phoneDialer");
        Intrinsics.checkParameterIsNotNull(navManager, "navManager");
        Intrinsics.checkParameterIsNotNull(coAppProfile, "coAppProfile");
        // The constructor's argument order differs from this method's parameter order: the loan id
        // and the profile come second and third.
        return new CoAppSignLoanAgreementUseCase(buyingPowerRepo, loanId,
                        coAppProfile, configClient, phoneDialer, navManager);
    }

}
