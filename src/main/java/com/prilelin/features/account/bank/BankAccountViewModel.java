/*
 * Adapts an MviStore to the MviViewModel interface for the bank account screen. The store is built
 * from a Single that loads an optional account, uses the shared result driver and reducer, and
 * starts in Loading. Every interface method forwards to that store. The constructor also
 * subscribes two loggers to the store's intents and adds both to the store's own
 * CompositeDisposable, so disposing the store ends them as well.
 */
package com.prilelin.features.account.bank;

import arrow.core.Option;

import com.prilelin.api.models.BankAccount;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviStore;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BankAccountViewModel implements MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> {
    /**
     * Despite its name, this holds the store. Its third type parameter,
     * AsyncResult<Option<BankAccount>>, is the result type that the driver emits and the reducer
     * consumes.
     */
    private final MviStore<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState, AsyncResult<Option<BankAccount>>> viewModel;

    @Override
    public Disposable attachIntents(MviContract.IntentSource<BankAccountMVI.ViewIntent> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        // The store does the subscribing, and this class adds no handling of its own.
        return this.viewModel.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.viewModel.dispose();
    }

    @Override
    public Observable<BankAccountMVI.ViewState> getViewState() {
        return this.viewModel.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.viewModel.isDisposed();
    }

    private BankAccountViewModel(MviStore<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState, AsyncResult<Option<BankAccount>>> viewModel) {
        this.viewModel = viewModel;

        // Logs only the first refresh intent
        CompositeDisposable firstRefreshDisposables = this.viewModel.getDisposables();
        // take(1) completes after the first Refresh, and ignoreElements turns that completion into
        // the single "Refresh clicked" log. An error goes to Timber.e.
        Disposable firstRefresh = this.viewModel.getIntents()
                .filter(intent -> intent instanceof BankAccountMVI.ViewIntent.Refresh)
                .take(1L)
                .ignoreElements()
                .subscribe(() -> Timber.d("Refresh clicked"), Timber::e);
        Intrinsics.checkExpressionValueIsNotNull(firstRefresh, "viewModel.intents\n      …h clicked\") }, Timber::e)");
        // Adding the subscription to the store's disposables ties its lifetime to the store, so
        // dispose stops it.
        ReactiveSchedulersKt.addTo(firstRefreshDisposables, firstRefresh);

        // Logs every refresh intent
        CompositeDisposable refreshDisposables = this.viewModel.getDisposables();
        Disposable refreshes = this.viewModel.getIntents()
                .filter(intent -> intent instanceof BankAccountMVI.ViewIntent.Refresh)
                .subscribe(intent -> Timber.d("Refresh Clicked: " + intent), Timber::e);
        Intrinsics.checkExpressionValueIsNotNull(refreshes, "viewModel.intents\n      …cked: $it\") }, Timber::e)");
        ReactiveSchedulersKt.addTo(refreshDisposables, refreshes);
    }

    public BankAccountViewModel(Single<Option<BankAccount>> loadBank) {
        this(createStore(loadBank));
    }

    private static MviStore<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState, AsyncResult<Option<BankAccount>>> createStore(Single<Option<BankAccount>> loadBank) {
        // A null loader is rejected before any store is built.
        Intrinsics.checkParameterIsNotNull(loadBank, "loadBank");
        // Starts in Loading, so the spinner shows until the first result arrives.
        return new MviStore<>(BankAccountMVI.INSTANCE.resultDriver(loadBank), BankAccountMVI.INSTANCE.getStateReducer(), BankAccountMVI.ViewState.Loading.INSTANCE);
    }
}
