/*
 * Coordinates a prequalification wizard by chaining sub-flows: each start method subscribes to one
 * sub-flow, and its handler disposes that subscription and starts the next sub-flow, pushing
 * forward or popping back depending on the result, PrequalMode and session state. start() opens
 * the intro, and sign-in and email-verification outcomes come back in through setSignInResult and
 * setEmailVerificationResult. Refinance mode then adds vehicle entry and details before the
 * primary applicant, SSN and review steps, with a co-applicant detour from review. setResult logs
 * an analytics event and feeds the relay read by start()'s Single, while per-flow disposables
 * block duplicate starts.
 */
package com.prilelin.features.prequal.navigation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroResult;
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent.NavigationType;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.review.navigation.ReviewInfoResult;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantResult;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowResult;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowType;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowResult;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryResult;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowResult;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.util.BuyingPowerUtilsKt;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.andyfox.unions.Union2;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The implementation of the 'Prequal flow'. This implementation ensures that
 * all of the high-level navigation stays in one place (and only one place). This class also
 * responds to completions of sub-flows and deals with assembling the output of the prequalification
 * flow.
 */
public final class PrequalFlowImpl implements PrequalFlow {

    /**
     * Queried only after the intro succeeds, to decide between sign-in, email verification or
     * continuing.
     */
    private final SessionRepository meRepo;
    private final PrequalNavigationEventManager navigationEventManager;
    private final PrequalIntroFlow prequalIntroFlow;
    private final PrimaryApplicantFlow primaryApplicantFlow;
    private final CoApplicantFlow coApplicantFlow;
    private final SsnInputFlow ssnInputFlow;
    private final ReviewApplicantInfoFlow reviewApplicantFlow;
    private final VehicleEntryFlow vehicleEntryFlow;
    private final VehicleDetailsFlow vehicleDetailsFlow;
    private final AnalyticsTracker analyticsHub;
    /**
     * Chooses the branch after sign-in, email verification and intro success, chooses the back
     * target when the primary step is cancelled before review, and is passed to every analytics
     * event.
     */
    private final PrequalMode mode;
    /**
     * BehaviorRelay keeps the latest value, so a non-empty relay marks the flow as finished, and
     * start() relies on that.
     */
    private final BehaviorRelay<PrequalFlowResult> resultRelay;
    /**
     * One subscription per sub-flow; a disposed value means that sub-flow is idle and may be
     * started.
     */
    private Disposable prequalIntroFlowDisposable;
    private Disposable primaryApplicantFlowDisposable;
    private Disposable ssnInputFlowDisposable;
    private Disposable reviewApplicantInfoFlowDisposable;
    private Disposable vehicleEntryFlowDisposable;
    private Disposable vehicleDetailsFlowDisposable;
    private Disposable coApplicantFlowDisposable;
    /**
     * True once review has been entered and false again after review is cancelled; it decides
     * whether cancelling the primary applicant step returns to review or to an earlier screen.
     */
    private boolean hasReachedReview;
    /**
     * Keeps repeated start() calls from launching the intro more than once.
     */
    private boolean hasStarted;

    @Inject
    public PrequalFlowImpl(SessionRepository meRepo,
                    PrequalNavigationEventManager navigationEventManager,
                    PrequalIntroFlow prequalIntroFlow,
                    PrimaryApplicantFlow primaryApplicantFlow,
                    CoApplicantFlow coApplicantFlow,
                    SsnInputFlow ssnInputFlow,
                    ReviewApplicantInfoFlow reviewApplicantFlow,
                    VehicleEntryFlow vehicleEntryFlow,
                    VehicleDetailsFlow vehicleDetailsFlow,
                    AnalyticsTracker analyticsHub,
                    PrequalMode mode) {
        this.meRepo = meRepo;
        this.navigationEventManager = navigationEventManager;
        this.prequalIntroFlow = prequalIntroFlow;
        this.primaryApplicantFlow = primaryApplicantFlow;
        this.coApplicantFlow = coApplicantFlow;
        this.ssnInputFlow = ssnInputFlow;
        this.reviewApplicantFlow = reviewApplicantFlow;
        this.vehicleEntryFlow = vehicleEntryFlow;
        this.vehicleDetailsFlow = vehicleDetailsFlow;
        this.analyticsHub = analyticsHub;
        this.mode = mode;
        resultRelay = BehaviorRelay.create();
        // Disposables.disposed() gives an already-disposed instance, so the isDisposed guard in
        // each start method lets the first start through.
        prequalIntroFlowDisposable = Disposables.disposed();
        primaryApplicantFlowDisposable = Disposables.disposed();
        ssnInputFlowDisposable = Disposables.disposed();
        reviewApplicantInfoFlowDisposable = Disposables.disposed();
        vehicleEntryFlowDisposable = Disposables.disposed();
        vehicleDetailsFlowDisposable = Disposables.disposed();
        coApplicantFlowDisposable = Disposables.disposed();
    }

    @Override
    public Single<PrequalFlowResult> start() {
        // Once any result has been set, start() can no longer be called and throws.
        if (resultRelay.hasValue()) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        // A second call before a result exists skips the intro and returns another Single over the
        // same relay.
        if (!hasStarted) {
            hasStarted = true;
            startPrequalIntroFlow(NavigationType.Push);
        }

        // The relay is empty here, so the Single waits for the first setResult call and then emits
        // that value.
        return resultRelay.firstOrError();
    }

    @Override
    public void setResult(PrequalFlowResult result) {
        // Analytics are logged before the value reaches the relay, so the event is recorded before
        // subscribers of start() react; each call emits, but the Single keeps only the first.
        trackResultAnalytics(result);
        resultRelay.accept(result);
    }

    /**
     * Maps a final result to at most one analytics event, e.g. a refinance with status Pending
     * logs prequalPending, and Rejected logs prequalDeclined.
     */
    private void trackResultAnalytics(PrequalFlowResult result) {
        if (result instanceof PrequalFlowResult.Success) {
            Union2<RefiSuccess, BuyingPowerSuccess> resultData = ((PrequalFlowResult.Success) result).getResult();

            if (resultData instanceof Union2.First) {
                Refinance.Status status = ((RefiSuccess) ((Union2.First) resultData).getValue())
                        .getRefinance().getStatus();
                // Only Pending and Qualified statuses log anything; other statuses send no event.
                switch (status) {
                    case Pending:
                        analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalPending(mode));
                        break;
                    case Qualified:
                        analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalPreapproved(mode));
                        break;
                    default:
                        break;
                }
            } else if (resultData instanceof Union2.Second) {
                BuyingPowerSuccess payload = (BuyingPowerSuccess) ((Union2.Second) resultData).getValue();
                BuyingPower buyingPower = payload.getBuyingPower();

                // Checks run in order, so a no-file result is logged as pending before approval or
                // decline is tested; if none of the four predicates matches, nothing is logged.
                if (BuyingPowerUtilsKt.isNoFile(buyingPower)) {
                    analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalPending(mode));
                } else if (BuyingPowerUtilsKt.isApproved(buyingPower)) {
                    analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalPreapproved(mode));
                } else if (BuyingPowerUtilsKt.isDeclined(buyingPower) || BuyingPowerUtilsKt.isError(buyingPower)) {
                    analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalDeclined(mode));
                }
            } else {
                // A Union2 that is neither First nor Second is treated as impossible and throws.
                throw new NoWhenBranchMatchedException();
            }
        } else if (Intrinsics.areEqual(result, PrequalFlowResult.Cancelled.INSTANCE)) {
            analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalExit(mode));
        } else if (Intrinsics.areEqual(result, PrequalFlowResult.Rejected.INSTANCE)) {
            analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalDeclined(mode));
        }
    }

    @Override
    public void setSignInResult(boolean success, boolean signedIn) {
        // Both flags must be true to continue; if either is false the whole flow ends as
        // Cancelled.
        if (success && signedIn) {
            // Same routing as a successful intro: BuyingPower goes straight to the primary
            // applicant form, Refinance to vehicle entry.
            switch (mode) {
                case BuyingPower:
                    startPrimaryApplicantFlow(NavigationType.Push, PrimaryApplicantFlowType.Add);
                    break;
                case Refinance:
                    startVehicleEntryFlow(NavigationType.Push);
                    break;
                default:
                    break;
            }
        } else {
            setResult(PrequalFlowResult.Cancelled.INSTANCE);
        }
    }

    @Override
    public void setEmailVerificationResult(boolean emailConfirmed) {
        // A declined or failed email confirmation ends the flow as Cancelled and logs the exit
        // event.
        if (emailConfirmed) {
            switch (mode) {
                case BuyingPower:
                    startPrimaryApplicantFlow(NavigationType.Push, PrimaryApplicantFlowType.Add);
                    break;
                case Refinance:
                    startVehicleEntryFlow(NavigationType.Push);
                    break;
                default:
                    break;
            }
        } else {
            setResult(PrequalFlowResult.Cancelled.INSTANCE);
        }
    }

    private void startPrequalIntroFlow(NavigationType navigationType) {
        // Reached with Push from start() or with Pop when vehicle entry is cancelled or the
        // primary step is cancelled before review in BuyingPower mode; an already running intro is
        // left as it is.
        if (prequalIntroFlowDisposable.isDisposed()) {
            prequalIntroFlowDisposable = prequalIntroFlow.start(navigationType).subscribe(
                    this::onPrequalIntroResult);
        }
    }

    private void onPrequalIntroResult(PrequalIntroResult prequalIntroResult) {
        // Disposing its own subscription first marks the intro idle, so a later back navigation
        // can start it again.
        prequalIntroFlowDisposable.dispose();
        switch (prequalIntroResult) {
            case Success: {
                if (meRepo.isLoggedIn()) {
                    User me = meRepo.getMe();
                    // A logged-in session with no loaded user is handled like an unconfirmed
                    // email.
                    if (me == null || !me.getEmailConfirmed()) {
                        navigateToEmailVerification();
                        break;
                    }

                    switch (mode) {
                        case BuyingPower:
                            startPrimaryApplicantFlow(NavigationType.Push, PrimaryApplicantFlowType.Add);
                            break;
                        case Refinance:
                            startVehicleEntryFlow(NavigationType.Push);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Sign-in is only a navigation event; the flow resumes when setSignInResult is
                    // called.
                    navigateToSignIn();
                }
                break;
            }
            case Cancelled: {
                setResult(PrequalFlowResult.Cancelled.INSTANCE);
                break;
            }
            default:
        }
    }

    private void startVehicleEntryFlow(NavigationType navigationType) {
        if (vehicleEntryFlowDisposable.isDisposed()) {
            vehicleEntryFlowDisposable
                    = vehicleEntryFlow.start(navigationType).subscribe(this::onVehicleEntryResult);
        }
    }

    private void onVehicleEntryResult(VehicleEntryResult vehicleEntryResult) {
        // Success moves forward to vehicle details, Cancel pops back to the intro, and any other
        // result starts nothing.
        vehicleEntryFlowDisposable.dispose();
        if (vehicleEntryResult instanceof VehicleEntryResult.Success) {
            startVehicleDetailsFlow(NavigationType.Push);
        } else if (Intrinsics.areEqual(vehicleEntryResult, VehicleEntryResult.Cancel.INSTANCE)) {
            startPrequalIntroFlow(NavigationType.Pop);
        }
    }

    private void startVehicleDetailsFlow(NavigationType navigationType) {
        if (vehicleDetailsFlowDisposable.isDisposed()) {
            vehicleDetailsFlowDisposable
                    = vehicleDetailsFlow.start(navigationType).subscribe(this::onVehicleDetailsFlowResult);
        }
    }

    private void onVehicleDetailsFlowResult(VehicleDetailsFlowResult vehicleDetailsFlowResult) {
        vehicleDetailsFlowDisposable.dispose();
        // Success continues to the primary applicant form in Add mode, and Cancel pops back to
        // vehicle entry.
        switch (vehicleDetailsFlowResult) {
            case Success: {
                startPrimaryApplicantFlow(NavigationType.Push, PrimaryApplicantFlowType.Add);
                break;
            }
            case Cancel: {
                startVehicleEntryFlow(NavigationType.Pop);
                break;
            }
            // An ownership failure ends the whole flow as Cancelled, which logs prequalExit.
            case OwnershipFailure: {
                setResult(PrequalFlowResult.Cancelled.INSTANCE);
                break;
            }
            default:
        }
    }

    /**
     * The type is Add on the normal forward pass and Edit when reopened from review.
     */
    private void startPrimaryApplicantFlow(NavigationType navigationType,
                                           PrimaryApplicantFlowType primaryApplicantFlowType) {
        if (primaryApplicantFlowDisposable.isDisposed()) {
            primaryApplicantFlowDisposable = primaryApplicantFlow.start(navigationType,
                    primaryApplicantFlowType).subscribe(this::onPrimaryApplicantFlowResult);
        }
    }

    private void onPrimaryApplicantFlowResult(PrimaryApplicantFlowResult primaryApplicantFlowResult) {
        primaryApplicantFlowDisposable.dispose();
        // Success moves on to the primary applicant's SSN entry.
        switch (primaryApplicantFlowResult) {
            case Success:
                startSsnInputFlow(ApplicantType.Primary, NavigationType.Push);
                break;
            case Cancelled:
                onPrimaryApplicantFlowCancelled();
                break;
            default:
        }
    }

    /**
     * Example: in Refinance mode before review, cancelling pops to vehicle details; after an edit
     * opened from review, cancelling pops back to review instead.
     */
    private void onPrimaryApplicantFlowCancelled() {
        if (hasReachedReview) {
            startApplicantReviewFlow(NavigationType.Pop);
        } else {
            switch (mode) {
                case BuyingPower:
                    startPrequalIntroFlow(NavigationType.Pop);
                    break;
                case Refinance:
                    startVehicleDetailsFlow(NavigationType.Pop);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The applicant type is captured by the lambda so the handler knows whose SSN was entered and
     * where to go back to.
     */
    private void startSsnInputFlow(final ApplicantType applicantType,
                                   NavigationType navigationType) {
        if (ssnInputFlowDisposable.isDisposed()) {
            ssnInputFlowDisposable = ssnInputFlow.start(navigationType, applicantType).subscribe(
                    result -> PrequalFlowImpl.this.onSsnInputResult(result, applicantType));
        }
    }

    private void onSsnInputResult(SsnInputFlowResult ssnInputResult, ApplicantType applicantType) {
        ssnInputFlowDisposable.dispose();
        // Success pushes review for either applicant; Cancelled pops back to the form of the same
        // applicant, with the primary form reopened as Add.
        switch (ssnInputResult) {
            case Success:
                startApplicantReviewFlow(NavigationType.Push);
                break;
            case Cancelled:
                switch (applicantType) {
                    case Co:
                        startCoApplicantFlow(NavigationType.Pop);
                        break;
                    case Primary:
                        startPrimaryApplicantFlow(NavigationType.Pop, PrimaryApplicantFlowType.Add);
                        break;
                }
                break;
        }
    }

    private void startApplicantReviewFlow(NavigationType navigationType) {
        // The flag is set before the guard, so it becomes true even when review is already
        // running.
        hasReachedReview = true;
        if (reviewApplicantInfoFlowDisposable.isDisposed()) {
            reviewApplicantInfoFlowDisposable = reviewApplicantFlow.start(navigationType)
                    .subscribe(this::onReviewInfoResult);
        }
    }

    private void onReviewInfoResult(ReviewInfoResult reviewInfoResult) {
        reviewApplicantInfoFlowDisposable.dispose();
        if (reviewInfoResult instanceof ReviewInfoResult.Success) {
            // Both a refinance and a buying-power payload can end the flow successfully.
            Union2<RefiSuccess, BuyingPowerSuccess> successResult = ((ReviewInfoResult.Success) reviewInfoResult).getResult();
            Union2 inputResult;

            // Rebuilds the union keeping each payload on its side, RefiSuccess first and
            // BuyingPowerSuccess second, before wrapping it as the flow result.
            if (successResult instanceof Union2.First) {
                RefiSuccess payload = (RefiSuccess) ((Union2.First) successResult).getValue();
                inputResult = Union2.first(payload);
            } else if (successResult instanceof Union2.Second) {
                BuyingPowerSuccess payload = (BuyingPowerSuccess) ((Union2.Second) successResult).getValue();
                inputResult = Union2.second(payload);
            } else {
                throw new NoWhenBranchMatchedException();
            }

            setResult(new PrequalFlowResult.Success(inputResult));
        } else if (Intrinsics.areEqual(reviewInfoResult, ReviewInfoResult.Rejected.INSTANCE)) {
            setResult(PrequalFlowResult.Rejected.INSTANCE);
        } else if (Intrinsics.areEqual(reviewInfoResult, ReviewInfoResult.Cancelled.INSTANCE)) {
            // Leaving review backwards clears the flag, so a later cancel of the primary step goes
            // to the intro or vehicle details again.
            hasReachedReview = false;
            // Backing out of review returns to the primary applicant's SSN step, even if a
            // co-applicant's SSN was entered last.
            startSsnInputFlow(ApplicantType.Primary, NavigationType.Pop);
        } else if (Intrinsics.areEqual(reviewInfoResult, ReviewInfoResult.EditPrimaryApplicant.INSTANCE)) {
            // Reopens the primary form in Edit mode; its success runs through SSN entry again
            // before returning to review.
            startPrimaryApplicantFlow(NavigationType.Push, PrimaryApplicantFlowType.Edit);
        } else if (Intrinsics.areEqual(reviewInfoResult, ReviewInfoResult.EditCoApplicant.INSTANCE)) {
            startCoApplicantFlow(NavigationType.Push);
        }
    }

    private void startCoApplicantFlow(NavigationType navigationType) {
        // Reached from review to edit the co-applicant or by popping back from the co-applicant's
        // SSN step.
        if (coApplicantFlowDisposable.isDisposed()) {
            coApplicantFlowDisposable = coApplicantFlow.start(navigationType)
                    .subscribe(this::onCoApplicantResult);
        }
    }

    private void onCoApplicantResult(CoApplicantResult coApplicantResult) {
        coApplicantFlowDisposable.dispose();
        // Success goes on to the co-applicant's SSN entry and then to review; Cancelled pops
        // straight back to review.
        switch (coApplicantResult) {
            case Success:
                startSsnInputFlow(ApplicantType.Co, NavigationType.Push);
                break;
            case Cancelled:
                startApplicantReviewFlow(NavigationType.Pop);
                break;
            default:
        }
    }

    private void navigateToSignIn() {
        // The screen change is sent as an event through the navigation manager; no sub-flow
        // subscription is made here.
        navigationEventManager.navigate(new PrequalNavigationEvent.SignIn(NavigationType.Push));
    }

    private void navigateToEmailVerification() {
        // The outcome of this screen comes back through setEmailVerificationResult.
        navigationEventManager.navigate(new PrequalNavigationEvent
                .EmailVerification(NavigationType.Push));
    }
}
