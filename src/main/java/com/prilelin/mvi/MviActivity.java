/*
 * Base activity that sets its content view from getLayoutRes in onCreate. From onStart to onStop
 * it renders the view model's states on the main thread while the view model consumes this
 * activity's intents. It also caches findViewById results by id.
 */
package com.prilelin.mvi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prilelin.common.util.ReactiveSchedulersKt;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class MviActivity<I, S> extends AppCompatActivity implements MviContract.MviView<I, S> {

    private Disposable stateDisposable;
    /**
     * Has no initial value, so calling onStop before onStart fails its null check.
     */
    private Disposable viewIntentsDisposable;
    private HashMap _$_findViewCache;

    public abstract int getLayoutRes();

    public abstract MviContract.MviViewModel<I, S> getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutRes());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Disposable subscription = ReactiveSchedulersKt.observableObserveOnMain(this.getViewModel().getViewState()).subscribe(new ActivityRenderConsumer((Function1<S, Unit>) state -> {
            render(state);
            return Unit.INSTANCE;
        }));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.viewState\n    \u2026 .subscribe(this::render)");
        this.stateDisposable = subscription;
        this.viewIntentsDisposable = this.getViewModel().attachIntents((MviContract.IntentSource)this);
    }

    @Override
    protected void onStop() {
        // Both subscriptions are disposed before super.onStop, stateDisposable ahead of the intent
        // link; if either is unset, an uninitialized-property exception is thrown.
        Disposable stateDisposable = this.stateDisposable;
        if(stateDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateDisposable");
        }

        stateDisposable.dispose();

        Disposable viewIntentsDisposable = this.viewIntentsDisposable;
        if(viewIntentsDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewIntentsDisposable");
        }

        viewIntentsDisposable.dispose();
        super.onStop();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if(_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View)_$_findViewCache.get(Integer.valueOf(id));
        // On a miss the activity's view hierarchy is searched. A null result is stored but looked
        // up again on the next call, since get returns null for it. Nothing in this class clears
        // the cache unless _$_clearFindViewByIdCache is called.
        if(view == null) {
            view = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
