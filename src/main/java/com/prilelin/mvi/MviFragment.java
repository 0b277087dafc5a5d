/*
 * Base fragment with the same lifecycle as CachedViewMviFragment but without the view cache. It
 * inflates getLayoutRes, and between onStart and onStop it renders view model states on the main
 * thread and attaches itself as the intent source.
 */
package com.prilelin.mvi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.common.util.ReactiveSchedulersKt;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MviFragment<I,S> extends Fragment implements MviContract.MviView<I, S> {

    /**
     * Already disposed at construction, so onStop can dispose it even if onStart never replaced
     * it.
     */
    private Disposable viewIntentsDisposable = Disposables.disposed();

    private Disposable stateDisposable;

    public abstract int getLayoutRes();

    public abstract MviContract.MviViewModel<I, S> getViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(getLayoutRes(), container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(layoutRes, container, false)");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart makes a fresh subscription; if the state stream replays its latest value,
        // as a BehaviorRelay does, render receives the current state right after each restart.
        Observable renderObservable = ReactiveSchedulersKt.observableObserveOnMain(getViewModel().getViewState());
        Disposable subscription = renderObservable.subscribe(new RenderConsumer((Function1<S, Unit>) state -> {
            render(state);
            return Unit.INSTANCE;
        }));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.viewState\n    \u2026 .subscribe(this::render)");
        this.stateDisposable = subscription;
        this.viewIntentsDisposable = getViewModel().attachIntents((MviContract.IntentSource)this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Here super.onStop runs first, and the intent link is dropped before the state
        // subscription; an unset stateDisposable throws just below.
        this.viewIntentsDisposable.dispose();
        Disposable stateDisposable = this.stateDisposable;
        if (stateDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateDisposable");
        }
        stateDisposable.dispose();
    }
}
