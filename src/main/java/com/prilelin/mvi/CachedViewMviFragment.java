/*
 * Base fragment that inflates the layout from getLayoutRes. Between onStart and onStop it renders
 * the view model's states on the main thread and attaches itself as the view model's intent
 * source. It also maps view ids to Views so that repeated lookups skip findViewById, and it clears
 * that map when the view is destroyed.
 */
package com.prilelin.mvi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.common.util.ReactiveSchedulersKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class CachedViewMviFragment<I, S> extends Fragment implements MviContract.MviView<I, S> {
    /**
     * Set to an already disposed Disposable in the constructor, so onStop can dispose it without a
     * null check.
     */
    private Disposable viewIntentsDisposable;
    private Disposable stateDisposable;
    private HashMap _$_findViewCache;

    public abstract int getLayoutRes();

    public abstract MviContract.MviViewModel<I, S> getViewModel();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(this.getLayoutRes(), container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(layoutRes, container, false)");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Disposable subscription = ReactiveSchedulersKt.observableObserveOnMain(this.getViewModel().getViewState()).subscribe(new FragmentRenderConsumer((Function1<S, Unit>) state -> {
            render(state);
            return Unit.INSTANCE;
        }));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.viewState\n    \u2026 .subscribe(this::render)");
        this.stateDisposable = subscription;
        // The view model subscribes to this fragment's getIntents stream; the returned Disposable
        // is kept so onStop can detach it.
        this.viewIntentsDisposable = this.getViewModel().attachIntents((MviContract.IntentSource)this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.viewIntentsDisposable.dispose();
        Disposable stateDisposable = this.stateDisposable;
        // stateDisposable is set only in onStart, so calling onStop without a prior onStart throws
        // an uninitialized-property exception here.
        if(stateDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateDisposable");
        }

        stateDisposable.dispose();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // On a miss the view is looked up in the current root, and if there is no root yet the
        // method returns null without caching. A null from findViewById is stored, but get then
        // yields null again, so the next call repeats the search.
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that views from the destroyed hierarchy are not returned once onCreateView
        // builds a new one.
        this._$_clearFindViewByIdCache();
    }

    public CachedViewMviFragment() {
        Disposable disposed = Disposables.disposed();
        Intrinsics.checkExpressionValueIsNotNull(disposed, "Disposables.disposed()");
        this.viewIntentsDisposable = disposed;
    }
}
