/*
 * Runs CoAppSignLoanAgreementUseCase against a proxied BuyingPowerRepo that records the arguments
 * of each call and returns the Completable given to sign. sign builds the use case for loan 42 and
 * the co-applicant with id 7, subscribes to its responses, and only then pushes one
 * CreateLoanAgreementEnvelope request. A completed Completable must yield one success carrying the
 * co-applicant's short name, and a failed one must yield one error wrapping a
 * CoAppSignLoanException with the same message.
 */
package com.prilelin.features.todos.overview;

import static org.junit.Assert.assertArrayEquals;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.dialer.PhoneDialer;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest;
import com.prilelin.features.todos.overview.domain.CoAppSignLoanAgreementUseCase;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.navigation.NoOpNavigationLogger;
import com.prilelin.singletons.ConfigurationClient;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The co-applicant's loan signing: the agreement is generated for the loan and the co-applicant, then the screen gets its name. */
public class CoAppSignLoanAgreementUseCaseTest {
    /**
     * Id 7 and the names Ann and Lee; the expected name "Ann L." is the first name followed by the
     * initial of the last name.
     */
    private final CoApplicantProfile coApp = new CoApplicantProfile(7, null, "Ann", null, "Lee", null, "AL", true, null);
    private Object[] generated;

    private TestObserver<Object> sign(Completable answer) {
        BuyingPowerRepo repo = (BuyingPowerRepo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{BuyingPowerRepo.class},
                (proxy, method, args) -> {
                    // Overwritten on each repo call, so the assertion on generated sees the
                    // arguments of the last call only.
                    generated = args;
                    return answer;
                });
        CoAppSignLoanAgreementUseCase useCase = new CoAppSignLoanAgreementUseCase(repo, 42, coApp, unused(ConfigurationClient.class),
                unused(PhoneDialer.class), new NavigationManager<>("test", new NoOpNavigationLogger()));
        TestObserver<Object> responses = new TestObserver<>();
        // Responses are subscribed before requests are fed in, so anything emitted while the
        // request is handled reaches this observer.
        useCase.getResponses().subscribe(responses);
        useCase.subscribeToRequests(Observable.just(CoAppSignLoanRequest.CreateLoanAgreementEnvelope.INSTANCE));
        return responses;
    }

    @Test
    public void theAgreementIsGeneratedForTheLoanAndCoApplicantThenNamesThem() {
        sign(Completable.complete()).assertValues(ResponseFactory.success(new CoAppSignLoanContent("Ann L.")));
        // The loan id comes first and the co-applicant's id second, both taken from the use case's
        // constructor.
        assertArrayEquals(new Object[]{42, 7}, generated);
    }

    @Test
    public void aFailureBecomesAnErrorResponse() {
        sign(Completable.error(new IllegalStateException("declined")))
                .assertValues(ResponseFactory.error(new CoAppSignLoanException("declined")));
    }

    /**
     * Any method called on the returned proxy throws AssertionError, so touching the configuration
     * client or the dialer on this path fails the test.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            throw new AssertionError("unexpected call " + method.getName());
        }));
    }
}
