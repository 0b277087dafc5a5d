/*
 * Backs the microdeposit confirmation screen. It forwards the two entered amounts to the bank
 * repository, deletes the first bank account on request, and publishes the last four characters of
 * the first account's number. Repository calls return RxJava 2 types, which are converted to
 * RxJava 1 Completables for callers. getBankAccountLastFour does not return its result: it
 * delivers it through the lastFour and errors subjects, so a caller must subscribe to those
 * subjects before calling it. The two analytics methods only send fixed events to the tracker.
 */
package com.prilelin.features.todos.details.microdeposits;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.BankAccount;
import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.repos.bank.BankRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.subjects.PublishSubject;

public final class ConfirmMicroDepositsFragmentViewModel extends RxAndroidLifecycleViewModel implements ConfirmMicroDepositsViewModel {
    /**
     * Emits each last-four string produced by getBankAccountLastFour. As a PublishSubject it
     * stores no value, so an observer that subscribes after an emission misses it.
     */
    private final PublishSubject<String> lastFour;
    /**
     * Receives failures from getBankAccountLastFour as ordinary items, such as a repository error
     * or an empty account list.
     */
    private final PublishSubject<Throwable> errors;
    private final BankRepository bankManager;
    private final AnalyticsTracker analyticsHub;

    /**
     * Both dependencies must be non-null, because the Kotlin intrinsics checks throw at once
     * otherwise. Each view model instance creates its own pair of subjects here.
     */
    @Inject
    public ConfirmMicroDepositsFragmentViewModel(BankRepository bankManager, AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(bankManager, "bankManager");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        this.bankManager = bankManager;
        this.analyticsHub = analyticsHub;
        PublishSubject<String> lastFourSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(lastFourSubject, "PublishSubject.create()");
        this.lastFour = lastFourSubject;
        PublishSubject<Throwable> errorsSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(errorsSubject, "PublishSubject.create()");
        this.errors = errorsSubject;
    }

    @Override
    public PublishSubject<String> getLastFour() {
        return this.lastFour;
    }

    @Override
    public PublishSubject<Throwable> getErrors() {
        return this.errors;
    }

    @Override
    public Completable confirmMicroDeposits(int amount1, int amount2) {
        // Wraps the repository's RxJava 2 Completable for RxJava 1 callers. No error handling is
        // added, so a failed confirmation reaches the caller's onError.
        Completable completable = RxJavaInterop.toV1Completable(bankManager.confirmMicrodeposits(amount1, amount2));
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxJavaInterop.toV1Comple…posits(amount1, amount2))");
        return completable;
    }

    @Override
    public Completable deleteActiveBankAccount() {
        // Loads the accounts and deletes the one at index 0. onErrorComplete turns every failure
        // into normal completion, so the returned Completable completes whether or not anything
        // was deleted. Failures include a failed load, a failed delete, or an empty list whose
        // get(0) throws.
        Completable completable = RxJavaInterop.toV1Completable(bankManager.getBankAccounts().flatMapCompletable(new Function() {
            @Override
            public Object apply(Object bankAccounts) {
                return apply((List)bankAccounts);
            }

            public final io.reactivex.Completable apply(List bankAccounts) {
                Intrinsics.checkParameterIsNotNull(bankAccounts, "bankAccounts");
                ((BankAccount)bankAccounts.get(0)).getId();
                return bankManager.deleteBankAccount(((BankAccount)bankAccounts.get(0)).getId());
            }
        }).onErrorComplete());
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxJavaInterop.toV1Comple…}.onErrorComplete()\n    )");
        return completable;
    }

    @Override
    public void getBankAccountLastFour() {
        // Takes the account number of the first account. An empty list makes get(0) throw, and
        // that exception ends up on the errors subject.
        Single accountLastFour = bankManager.getBankAccounts().map((Function)(new Function() {
            @Override
            public Object apply(Object accounts) {
                return apply((List)accounts);
            }

            public final String apply(List accounts) {
                Intrinsics.checkParameterIsNotNull(accounts, "accounts");
                return ((BankAccount)accounts.get(0)).getAccountNumber();
            }
        })).map((Function)(new Function() {
            @Override
            public Object apply(Object account) {
                return apply((String)account);
            }

            public final String apply(String account) {
                Intrinsics.checkParameterIsNotNull(account, "account");
                // Keeps the last four characters, so "000123456789" gives "6789". A string shorter
                // than four characters gives a negative start index, and the resulting exception
                // is routed to errors.
                String lastFourDigits = account.substring(account.length() - 4);
                Intrinsics.checkExpressionValueIsNotNull(lastFourDigits, "(this as java.lang.String).substring(startIndex)");
                return lastFourDigits;
            }
        }));
        // Each emitted string is pushed onto the lastFour subject through LastFourOnNext. invoke
        // returns Unit, which passes the not-null check.
        final Function1 lastFourOnNext = (Function1)new LastFourOnNext(this.getLastFour());
        Consumer onLastFour = new Consumer() {
            @Override
            public final void accept(Object value) {
                Intrinsics.checkExpressionValueIsNotNull(lastFourOnNext.invoke(value), "invoke(...)");
            }
        };

        // Failures are pushed onto the errors subject as items rather than as a terminal error, so
        // the subject stays usable for later calls.
        final Function1 errorsOnNext = (Function1)new ErrorsOnNext(this.getErrors());
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object value) {
                Intrinsics.checkExpressionValueIsNotNull(errorsOnNext.invoke(value), "invoke(...)");
            }
        };

        // Subscribing starts the repository load. A Single delivers either one last-four value or
        // one error, never both.
        accountLastFour.subscribe(onLastFour, onError);
    }

    @Override
    public void fireAnalyticsConfirmMicrodepositsSuccess() {
        analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getMicrodepositsConfirmSuccessful());
    }

    @Override
    public void fireAnalyticsConfirmMicrodepositsError() {
        analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getMicrodepositsCofirmError());
    }
}
