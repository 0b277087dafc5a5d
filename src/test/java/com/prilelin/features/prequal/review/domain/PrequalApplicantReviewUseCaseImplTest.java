/*
 * Checks that consenting to the soft pull on the review step submits a purchase-loan request only
 * when the primary and co-applicant live in the same state. Applicant drafts sit in an in-memory
 * Room database behind the SQL repos, and SSNs sit in an in-memory repo. The use case reads both
 * when a ConsentToSoftPull request arrives on the subject. The submit lambda records each request
 * and returns a Single that never emits, so the test inspects what was sent rather than any reply.
 * Every scheduler is trampoline, so each step completes on the test thread before the next
 * assertion runs.
 */
package com.prilelin.features.prequal.review.domain;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.features.prequal.data.api.models.PrequalException;
import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManagerImpl;
import com.prilelin.features.prequal.review.data.PrequalReviewRequest;
import com.prilelin.features.prequal.review.data.PrequalReviewResponse;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlowImpl;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressSqlRepo;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.DOB;
import com.prilelin.features.prequal.user.info.models.Email;
import com.prilelin.features.prequal.user.info.models.FirstName;
import com.prilelin.features.prequal.user.info.models.Income;
import com.prilelin.features.prequal.user.info.models.LastName;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantSqlRepo;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsn;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnInMemoryRepo;
import com.prilelin.ssn.model.Ssn;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric for the Room-backed applicant drafts that the review reads.
@RunWith(RobolectricTestRunner.class)
public class PrequalApplicantReviewUseCaseImplTest {
    @Test
    public void consentSendsBothApplicantsOnlyWhenTheyLiveInTheSameState() {
        // Room refuses queries on the main thread by default. The trampoline schedulers run every
        // query on the test thread, so allowMainThreadQueries is required.
        PrequalRefiDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrequalRefiDatabase.class)
                .allowMainThreadQueries().build();
        Scheduler now = Schedulers.trampoline();
        // vehicleId concatenated with 7. The same id goes to both applicant repos and the use
        // case, so all three address the same prequal record.
        String id = PrequalRefiDatabase.vehicleId + 7;
        // A single address repo is shared by the primary and co-applicant repos.
        PrequalApplicantUserAddressSqlRepo addresses = new PrequalApplicantUserAddressSqlRepo(db.applicantAddressDao(), now, now);
        PrimaryApplicantSqlRepo primaryRepo = new PrimaryApplicantSqlRepo(id, db.prequalDao(), db.applicantDao(), db.primaryApplicantDao(), addresses, now, now);
        CoApplicantSqlRepo coRepo = new CoApplicantSqlRepo(id, db.prequalDao(), db.applicantDao(), db.coApplicantDao(), addresses, now, now);
        ApplicantSsnInMemoryRepo ssns = new ApplicantSsnInMemoryRepo();
        // The primary applicant lives in Idaho with an annual income of 60000. blockingAwait makes
        // the write finish before anything reads it.
        primaryRepo.putPrimaryUser(new PrimaryApplicant(new FirstName("Ann"), new LastName("Lee"), new UserAddress("1 Main St", null, "Boise", State.Idaho, "83702"),
                new PhoneNumber("2085550100"), 900, new Income.Annual(60000), new DOB("05/17/1990"))).blockingAwait();
        // The primary SSN is stored with hyphens and the co-applicant's without. The assertions
        // below expect both to be sent as nine plain digits.
        ssns.putApplicantSsn(new ApplicantSsn(ApplicantType.Primary, new Ssn("123-45-6789"))).blockingAwait();
        ssns.putApplicantSsn(new ApplicantSsn(ApplicantType.Co, new Ssn("987654321"))).blockingAwait();
        List<CreatePurchaseLoanRequest> sent = new ArrayList<>();
        // Each submitted request is recorded, and Single.never() means no submit result ever
        // follows.
        PrequalApplicantReviewUseCaseImpl useCase = new PrequalApplicantReviewUseCaseImpl(id, null, request -> {
            sent.add(request);
            return Single.never();
        }, db.prequalDao(), primaryRepo, new ReviewApplicantInfoFlowImpl(new PrequalNavigationEventManagerImpl()), () -> Single.just("terms"),
                coRepo, ssns, () -> "device-1", now, now, new AnalyticsTracker() {
                    @Override public void flush() { }
                    @Override public void identify(User user) { }
                    @Override public void track(AnalyticsEvent analyticsEvent) { }
                    @Override public void updateUser(User user) { }
                }, PrequalMode.BuyingPower);
        // Responses are subscribed before requests are wired in, so the first response is at index
        // 0.
        TestObserver<PrequalReviewResponse> responses = useCase.getResponses().test();
        PublishSubject<PrequalReviewRequest> requests = PublishSubject.create();
        useCase.subscribeToRequests(requests);

        // A Massachusetts co-applicant against an Idaho primary: consent yields a
        // StatesNotMatching error and nothing is submitted.
        coRepo.putCoApplicant(coApplicant(State.Massachusetts)).blockingAwait();
        requests.onNext(new PrequalReviewRequest.ConsentToSoftPull(true));
        assertEquals(new PrequalReviewResponse.SubmitApplicantsResult.Error(PrequalException.StatesNotMatching.INSTANCE), responses.values().get(0));
        assertEquals(0, sent.size());

        // After the co-applicant draft is replaced with an Idaho address, the same consent goes
        // through and exactly one request is recorded.
        coRepo.putCoApplicant(coApplicant(State.Idaho)).blockingAwait();
        requests.onNext(new PrequalReviewRequest.ConsentToSoftPull(true));
        CreatePurchaseLoanRequest request = sent.get(0);
        assertEquals("123456789", request.getPrimaryApplicant().getSsn());
        // Income.Annual(60000) arrives as an annual income of 60000.0. A delta of 0 demands an
        // exact match.
        assertEquals(60000.0, request.getPrimaryApplicant().getAnnualIncome(), 0);
        assertEquals("bo@example.com", request.getCoApplicant().getEmail());
        assertEquals("987654321", request.getCoApplicant().getSsn());
        // The device supplier's value is carried in the request's black box field.
        assertEquals("device-1", request.getBlackBox());
        db.close();
    }

    /**
     * Only the state varies between calls, so the state check alone decides the two outcomes
     * above.
     */
    private static CoApplicant coApplicant(State state) {
        return new CoApplicant(new FirstName("Bo"), new LastName("Lee"), new UserAddress("2 Elm St", null, "Town", state, "83702"),
                new PhoneNumber("2085550101"), new Income.Annual(30000), 0, new DOB("01/02/1991"), new Email("bo@example.com"));
    }
}
