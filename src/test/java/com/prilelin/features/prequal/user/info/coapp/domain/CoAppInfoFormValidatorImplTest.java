/*
 * Tests the co-applicant form validator directly and through CoApplicantUseCaseImpl. The validator
 * runs one validator per field, plus an email check against the signed-in primary user, and
 * collects every failure. form() fixes the first name, address line, state, zip, phone, housing
 * cost and income, so each test varies only the last name, city, date of birth and email. The
 * use-case test submits one invalid form and then one valid form. It checks the error response, a
 * single Success on the flow, and the saved draft.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;
import arrow.core.Either;
import com.google.gson.Gson;
import com.prilelin.api.models.State;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.sql.PrequalRefiDatabase;
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManagerImpl;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressSqlRepo;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlowImpl;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantResult;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.IncomeForm;
import com.prilelin.features.prequal.user.info.models.IncomeFrequency;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidationError;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidationError;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidationError;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidatorImpl;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidatorImpl;
import com.prilelin.repos.me.SessionRepository;
import io.andyfox.unions.Union3;
import io.andyfox.unions.Union7;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric for the use case's Room-backed draft.
@RunWith(RobolectricTestRunner.class)
public class CoAppInfoFormValidatorImplTest {
    /**
     * Gson builds a User with only its email set. The co-applicant email check compares against
     * this address.
     */
    private final User primary = new Gson().fromJson("{\"email\":\"primary@example.com\"}", User.class);
    /**
     * The field validators come in the order that matches the Union7 positions in the error set:
     * first name 1, last name 2, phone 3, date of birth 4, address 5, income 6, email 7.
     */
    private final CoAppInfoFormValidatorImpl validator = new CoAppInfoFormValidatorImpl(new FirstNameValidatorImpl(), new LastNameValidatorImpl(),
            new PhoneNumberValidatorImpl(), new DOBValidatorImpl(), new UserAddressValidatorImpl(), new CoAppIncomeValidatorImpl(),
            new CoApplicantEmailValidatorImpl(new EmailValidatorImpl(), new SessionRepository() {
                @Override public User getMe() { return primary; }
                @Override public void setMe(User me) { }
                @Override public void logout() { }
                @Override public boolean isLoggedIn() { return true; }
            }));

    private CoApplicantForm form(String lastName, String city, String dob, String email) {
        // The income string is empty, which the co-applicant income validator accepts, so income
        // never fails in these tests.
        return new CoApplicantForm("Ann", lastName, "1 Main St", "", city, State.Massachusetts, "02110", "5551234567", 900,
                new IncomeForm("", IncomeFrequency.Annual), dob, email, false);
    }

    @Test public void aValidFormBuildsTheCoApplicant() {
        Either<?, CoApplicant> result = validator.validateCoAppInfo(form("Lee", "Boston", "01/02/1980", "co@example.com"));
        // The cast assumes a Right. A Left would fail with ClassCastException rather than an
        // assertion message.
        CoApplicant coApplicant = ((Either.Right<CoApplicant>) result).getB();
        assertEquals("co@example.com", coApplicant.getEmail().getValue());
        // The housing expense of 900 from form() passes through unchanged.
        assertEquals(900, coApplicant.getMonthlyHousingExpense());
    }

    @Test public void everyFailingFieldIsReportedInFieldOrder() {
        // Four fields fail: the empty last name, "tomorrow" as a date, the empty city, and an
        // email equal to the primary's. First name, phone and income pass, so positions 1, 3, 5
        // and 6 are absent from the expected list.
        Either<?, ?> result = validator.validateCoAppInfo(form("", "", "tomorrow", "primary@example.com"));
        // The set is copied into a list so that order counts. This passes only if the validator's
        // set keeps insertion order.
        assertEquals(Arrays.asList(Union7.second(LastNameValidationError.INSTANCE), Union7.fourth(DOBValidationError.InvalidDateFormat.INSTANCE),
                Union7.sixth(UserAddressValidationError.InvalidCity), Union7.seventh(CoApplicantEmailValidationError.MatchesPrimaryApplicantsEmail.INSTANCE)),
                new ArrayList<>((java.util.Set<?>) ((Either.Left<?>) result).getA()));
    }

    // The co-applicant job through its use case: a submitted form is validated as a whole, and only a valid one is
    // saved and ends the flow with Success.
    @Test public void theUseCaseSavesOnlyAValidFormAndThenEndsTheFlow() {
        // An in-memory database. Main-thread queries are allowed because the trampoline scheduler
        // runs them on the test thread.
        PrequalRefiDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrequalRefiDatabase.class)
                .allowMainThreadQueries().build();
        Scheduler now = Schedulers.trampoline();
        String prequalId = PrequalRefiDatabase.vehicleId + 7;
        PrequalApplicantUserAddressSqlRepo addresses = new PrequalApplicantUserAddressSqlRepo(db.applicantAddressDao(), now, now);
        CoApplicantSqlRepo repo = new CoApplicantSqlRepo(prequalId, db.prequalDao(), db.applicantDao(), db.coApplicantDao(), addresses, now, now);
        CoApplicantFlowImpl flow = new CoApplicantFlowImpl(new PrequalNavigationEventManagerImpl());
        // The flow is started before the use case is built, so results is already recording when
        // Success is emitted.
        TestObserver<CoApplicantResult> results = flow.start(PrequalNavigationEvent.NavigationType.Push).test();
        CoApplicantUseCaseImpl useCase = new CoApplicantUseCaseImpl(validator, repo, new PrimaryApplicantSqlRepo(prequalId, db.prequalDao(),
                db.applicantDao(), db.primaryApplicantDao(), addresses, now, now), flow, new AnalyticsTracker() {
                    @Override public void flush() { }
                    @Override public void identify(User user) { }
                    @Override public void track(AnalyticsEvent analyticsEvent) { }
                    @Override public void updateUser(User user) { }
                }, PrequalMode.BuyingPower);
        TestObserver<?> responses = useCase.getResponses().test();

        // Observable.just emits both submissions at once, and the trampoline schedulers handle
        // them strictly in order.
        useCase.subscribeToRequests(Observable.just(new CoApplicantRequest.SubmitCoAppInfo(form("", "", "tomorrow", "primary@example.com")),
                new CoApplicantRequest.SubmitCoAppInfo(form("Lee", "Boston", "01/02/1980", "co@example.com"))));
        // The first response is a Union3.First wrapping a Left with the same four errors as the
        // field-order test.
        assertEquals(4, ((Set<?>) ((Either.Left<?>) ((Union3.First<?>) responses.values().get(0)).getValue()).getA()).size());
        // Only the valid submission ends the flow. The invalid one adds nothing to results.
        assertEquals(Collections.singletonList(CoApplicantResult.Success), results.values());
        // orNull returns null if no draft was saved, so a missing save fails here with
        // NullPointerException.
        assertEquals("co@example.com", repo.getCoApplicant().blockingGet().orNull().getEmail().getValue());
        db.close();
    }
}
