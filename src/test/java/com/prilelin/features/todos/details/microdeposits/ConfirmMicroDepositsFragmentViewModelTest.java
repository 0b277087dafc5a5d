/*
 * Tests ConfirmMicroDepositsFragmentViewModel on its own. Its BankRepository's getBankAccounts
 * returns the Single each test supplies, and its AnalyticsTracker ignores every call. One test
 * feeds a microdeposit account and reads the account number's last four digits from getLastFour.
 * The other feeds an error, asks twice, and expects the error twice, showing that a failed lookup
 * does not end the error stream and the screen can ask again.
 */
package com.prilelin.features.todos.details.microdeposits;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.models.User;
import com.prilelin.repos.bank.BankRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import rx.observers.TestSubscriber;

public class ConfirmMicroDepositsFragmentViewModelTest {

    /**
     * Deleting or confirming throws, so the test fails if the view model calls anything but the
     * account lookup.
     */
    private static ConfirmMicroDepositsFragmentViewModel viewModel(final Single<List<BankAccount>> accounts) {
        BankRepository repo = new BankRepository() {
            @Override public Completable deleteBankAccount(int id) { throw new UnsupportedOperationException(); }
            @Override public Completable confirmMicrodeposits(int amount1, int amount2) { throw new UnsupportedOperationException(); }
            @Override public Single<List<BankAccount>> getBankAccounts() { return accounts; }
        };
        return new ConfirmMicroDepositsFragmentViewModel(repo, new AnalyticsTracker() {
            @Override public void flush() { }
            @Override public void identify(User user) { }
            @Override public void track(AnalyticsEvent event) { }
            @Override public void updateUser(User user) { }
        });
    }

    @Test
    public void showsTheLastFourDigitsOfTheAccountToCheck() {
        // The account number here ends in 6789, the value the subscriber must receive.
        BankAccount account = new BankAccount(5, "Bank", "011000015", "123456789", BankAccount.Type.Microdeposit, new Date(), new Date(), "pending");
        ConfirmMicroDepositsFragmentViewModel viewModel = viewModel(Single.just(Collections.singletonList(account)));
        TestSubscriber<String> lastFour = new TestSubscriber<>();
        viewModel.getLastFour().subscribe(lastFour);

        // getLastFour is subscribed first; this call triggers the lookup whose result is pushed to
        // it.
        viewModel.getBankAccountLastFour();

        lastFour.assertValue("6789");
    }

    @Test
    public void aFailedLookupIsReportedAndTheScreenCanAskAgain() {
        RuntimeException failure = new RuntimeException("offline");
        ConfirmMicroDepositsFragmentViewModel viewModel = viewModel(Single.<List<BankAccount>>error(failure));
        TestSubscriber<Throwable> errors = new TestSubscriber<>();
        viewModel.getErrors().subscribe(errors);

        viewModel.getBankAccountLastFour();
        // The second call must deliver its error as well; assertValues requires both failures, in
        // order.
        viewModel.getBankAccountLastFour();

        errors.assertValues(failure, failure);
    }
}
