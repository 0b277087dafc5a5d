/*
 * Tests how RefiLoanActivityViewModel sends the chosen loan as updateTradelineIndex requests, with
 * the test settling each reply by hand through a SingleSubject. Each call the repository receives
 * records the index sent and returns a new pending subject. The test checks that a second
 * updateRefinance is dropped while one is running, and that a success emits the server's refinance
 * on updatedRefinance. It also checks that a failure emits on errors and lets the next call
 * through.
 */
package com.prilelin.features.refi;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Refinance;
import com.prilelin.features.refi.loan.RefiLoanActivityViewModel;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.subjects.SingleSubject;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

/** Choosing the current loan: one update at a time, the server's refinance handed on, a failure reported and the next choice allowed. */
public class LoanSelectionTest {
    @Test
    public void aChosenLoanUpdatesTheRefinanceOneRequestAtATime() {
        List<String> sentIndexes = new ArrayList<>();
        List<SingleSubject<Refinance>> requests = new ArrayList<>();
        // Every call on the analytics proxy returns null.
        AnalyticsTracker analytics = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(),
                new Class[]{AnalyticsTracker.class}, (proxy, method, args) -> null);
        RefiLoanActivityViewModel viewModel = new RefiLoanActivityViewModel(RefiTestRepos.repo(Collections.singletonMap("updateTradelineIndex", args -> {
            // args[1] is the index the view model sent.
            sentIndexes.add((String) args[1]);
            // Each request stays pending until the test calls onSuccess or onError on its subject.
            SingleSubject<Refinance> request = SingleSubject.create();
            requests.add(request);
            return request;
        })), analytics);
        TestSubscriber<Refinance> updated = new TestSubscriber<>();
        TestSubscriber<Throwable> errors = new TestSubscriber<>();
        viewModel.updatedRefinance().subscribe(updated);
        viewModel.errors().subscribe(errors);

        viewModel.updateRefinance(7, "2");
        viewModel.updateRefinance(7, "3");          // dropped: the first is still running
        // Only the first index reached the repository.
        assertEquals(Collections.singletonList("2"), sentIndexes);

        Refinance refi = RefiTestRepos.refinance("{\"id\": 7, \"vehicle_id\": 1, \"status\": \"qualified\", \"current_loan_tradeline_index\": \"2\"}");
        // Finishing the first request with success hands its refinance on unchanged.
        requests.get(0).onSuccess(refi);
        assertEquals(Collections.singletonList(refi), updated.getOnNextEvents());

        // Accepted because the first request has ended; this becomes request 1.
        viewModel.updateRefinance(7, "3");
        requests.get(1).onError(new IllegalStateException("declined"));
        // The failure's own exception reaches the errors stream.
        assertEquals("declined", errors.getOnNextEvents().get(0).getMessage());
        viewModel.updateRefinance(7, "4");          // a failed request frees the next one
        // Indexes "2", "3" and "4" were sent; the dropped "3" is not counted.
        assertEquals(3, sentIndexes.size());
    }
}
