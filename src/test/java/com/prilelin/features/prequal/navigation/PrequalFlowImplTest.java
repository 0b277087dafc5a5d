/*
 * Tests drive a PrequalFlowImpl by feeding a result into each sub-flow and checking the navigation
 * event that follows. The flow under test and all of its sub-flows share one
 * PrequalNavigationEventManagerImpl. flow() sets that manager's navigator to append every event to
 * events, so the list holds the whole navigation history in order. The session repository reports
 * signed out and the analytics tracker does nothing. Each test subscribes to start() first,
 * answers the steps in order through answer(), and then reads the final PrequalFlowResult from its
 * TestObserver.
 */
package com.prilelin.features.prequal.navigation;

import static org.junit.Assert.assertEquals;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlowImpl;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroResult;
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent.NavigationType;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlowImpl;
import com.prilelin.features.prequal.review.navigation.ReviewInfoResult;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlowImpl;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantResult;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowImpl;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowResult;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowImpl;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowResult;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlowImpl;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryResult;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowImpl;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowResult;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class PrequalFlowImplTest {
    /**
     * Every navigation event in the order it was emitted. JUnit 4 builds a new instance for each
     * test method, so the list starts empty in each test.
     */
    private final List<PrequalNavigationEvent> events = new ArrayList<>();
    /**
     * One manager is handed to every sub-flow and to the flow, so all their events pass through
     * the single navigator set in flow().
     */
    private final PrequalNavigationEventManagerImpl manager = new PrequalNavigationEventManagerImpl();
    private final PrequalIntroFlowImpl intro = new PrequalIntroFlowImpl(manager);
    private final VehicleEntryFlowImpl vehicleEntry = new VehicleEntryFlowImpl(manager);
    private final VehicleDetailsFlowImpl vehicleDetails = new VehicleDetailsFlowImpl(manager);
    private final PrimaryApplicantFlowImpl primary = new PrimaryApplicantFlowImpl(manager);
    private final CoApplicantFlowImpl coApplicant = new CoApplicantFlowImpl(manager);
    private final SsnInputFlowImpl ssn = new SsnInputFlowImpl(manager);
    private final ReviewApplicantInfoFlowImpl review = new ReviewApplicantInfoFlowImpl(manager);

    private PrequalFlowImpl flow(PrequalMode mode) {
        // Set before start() is called, so the Intro push that start() emits lands at index 0. The
        // lambda returns Unit.INSTANCE because the navigator is a Kotlin function type returning
        // Unit.
        manager.setNavigator(event -> { events.add(event); return Unit.INSTANCE; });
        // A signed-out session: getMe returns null and isLoggedIn returns false.
        SessionRepository signedOut = new SessionRepository() {
            public User getMe() { return null; }
            public void setMe(User me) { }
            public void logout() { }
            public boolean isLoggedIn() { return false; }
        };
        AnalyticsTracker tracker = new AnalyticsTracker() {
            public void flush() { }
            public void identify(User user) { }
            public void track(AnalyticsEvent analyticsEvent) { }
            public void updateUser(User user) { }
        };
        return new PrequalFlowImpl(signedOut, manager, intro, primary, coApplicant, ssn, review, vehicleEntry, vehicleDetails, tracker, mode);
    }

    /**
     * Only the last event is compared, so any earlier events that the same answer emits go
     * unchecked. events must not be empty, or get(size - 1) throws IndexOutOfBoundsException.
     */
    private void answer(Runnable answer, PrequalNavigationEvent next) {
        answer.run();
        assertEquals(next, events.get(events.size() - 1));
    }

    @Test
    public void eachAnswerOfTheRefinanceFlowLeadsToItsNextStep() {
        PrequalFlowImpl flow = flow(PrequalMode.Refinance);
        // The observer is attached before any answer is given, so it is in place to receive the
        // result that ends the flow.
        TestObserver<PrequalFlowResult> result = flow.start().test();
        assertEquals(new PrequalNavigationEvent.Intro(NavigationType.Push), events.get(0));
        // In Refinance mode, intro success leads to sign-in, and a sign-in result leads to vehicle
        // entry.
        answer(() -> intro.setResult(PrequalIntroResult.Success), new PrequalNavigationEvent.SignIn(NavigationType.Push));
        answer(() -> flow.setSignInResult(true, true), new PrequalNavigationEvent.VehicleEntry(NavigationType.Push));
        answer(() -> vehicleEntry.setResult(VehicleEntryResult.Success.INSTANCE), new PrequalNavigationEvent.VehicleDetails(NavigationType.Push));
        // Cancel on vehicle details pops back to vehicle entry instead of ending the flow. The
        // next entry success pushes details again.
        answer(() -> vehicleDetails.setResult(VehicleDetailsFlowResult.Cancel), new PrequalNavigationEvent.VehicleEntry(NavigationType.Pop));
        answer(() -> vehicleEntry.setResult(VehicleEntryResult.Success.INSTANCE), new PrequalNavigationEvent.VehicleDetails(NavigationType.Push));
        answer(() -> vehicleDetails.setResult(VehicleDetailsFlowResult.Success), new PrequalNavigationEvent.PrimaryApplicantInputAdd(NavigationType.Push));
        answer(() -> primary.setResult(PrimaryApplicantFlowResult.Success), new PrequalNavigationEvent.SsnInput(NavigationType.Push, ApplicantType.Primary));
        answer(() -> ssn.setResult(SsnInputFlowResult.Success), new PrequalNavigationEvent.Review(NavigationType.Push));
        // EditCoApplicant from review pushes co-applicant input. Co-applicant success then asks
        // for an SSN with ApplicantType.Co, unlike the earlier SSN step, which carried
        // ApplicantType.Primary.
        answer(() -> review.setResult(ReviewInfoResult.EditCoApplicant.INSTANCE), new PrequalNavigationEvent.CoApplicantInput(NavigationType.Push));
        answer(() -> coApplicant.setResult(CoApplicantResult.Success), new PrequalNavigationEvent.SsnInput(NavigationType.Push, ApplicantType.Co));
        // Cancelling backs out one screen at a time: SSN cancel pops to co-applicant input, and
        // co-applicant cancel pops to review.
        answer(() -> ssn.setResult(SsnInputFlowResult.Cancelled), new PrequalNavigationEvent.CoApplicantInput(NavigationType.Pop));
        answer(() -> coApplicant.setResult(CoApplicantResult.Cancelled), new PrequalNavigationEvent.Review(NavigationType.Pop));
        answer(() -> review.setResult(ReviewInfoResult.EditPrimaryApplicant.INSTANCE), new PrequalNavigationEvent.PrimaryApplicantInputEdit(NavigationType.Push));
        answer(() -> primary.setResult(PrimaryApplicantFlowResult.Cancelled), new PrequalNavigationEvent.Review(NavigationType.Pop));
        // Rejected from review ends the flow. Only the emitted result is asserted here, not a
        // navigation event.
        review.setResult(ReviewInfoResult.Rejected.INSTANCE);
        result.assertValue(PrequalFlowResult.Rejected.INSTANCE);
    }

    @Test
    public void buyingPowerGoesFromSignInToTheApplicantAndEndsCancelledOnBack() {
        PrequalFlowImpl flow = flow(PrequalMode.BuyingPower);
        TestObserver<PrequalFlowResult> result = flow.start().test();
        intro.setResult(PrequalIntroResult.Success);
        // In BuyingPower mode, sign-in goes straight to primary applicant input, and the vehicle
        // steps never appear.
        answer(() -> flow.setSignInResult(true, true), new PrequalNavigationEvent.PrimaryApplicantInputAdd(NavigationType.Push));
        // Cancelling the primary applicant pops back to intro, and cancelling intro then ends the
        // flow with Cancelled.
        answer(() -> primary.setResult(PrimaryApplicantFlowResult.Cancelled), new PrequalNavigationEvent.Intro(NavigationType.Pop));
        intro.setResult(PrequalIntroResult.Cancelled);
        result.assertValue(PrequalFlowResult.Cancelled.INSTANCE);
    }
}
