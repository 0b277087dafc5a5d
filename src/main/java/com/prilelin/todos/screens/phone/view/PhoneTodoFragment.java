package com.prilelin.todos.screens.phone.view;

import android.os.Bundle;
import android.view.View;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.todos.R;
import com.prilelin.todos.phone.model.PhoneTodoIntent;
import com.prilelin.todos.phone.model.PhoneTodoViewState;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneTodoFragment extends CachedViewMviFragment<PhoneTodoIntent, PhoneTodoViewState> implements LifecycleTarget {
    /**
     * Shared entry point for creating the fragment; create takes no arguments, so the fragment
     * carries no launch parameters.
     */
    public static final PhoneTodoFragmentFactory FACTORY = new PhoneTodoFragmentFactory(null);

    /**
     * Set by PhoneTodoFragment_MembersInjector.injectViewModel and read through getViewModel,
     * which throws if injection has not happened yet.
     */
    @Inject
    public MviViewModel<PhoneTodoIntent, PhoneTodoViewState> viewModel;
    /**
     * Maps view ids to found views; null until first lookup, emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;
    private final Observable<PhoneTodoIntent> intents;
    private final int layoutRes;
    private final FormattedTextListener phoneInputListener;

    public PhoneTodoFragment() {
        // intentRelay must be assigned before intents, which aliases the same object; reversing
        // the two would leave intents null.
        PublishRelay<PhoneTodoIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.intentRelay = relay;
        this.layoutRes = R.layout.fragment_phone_todo;
        this.intents = this.intentRelay;
        this.phoneInputListener = new FormattedTextListener() {
            @Override
            public void onFormattedTextChanged(FormattedTextListener.FormattedTextChangedEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                // Only edits flagged as made by the user become InputChanged intents; events
                // flagged otherwise are dropped.
                if (event.getByUser()) {
                    getIntentRelay(PhoneTodoFragment.this).accept(new PhoneTodoIntent.InputChanged(event.getFormatted()));
                }
            }
        };
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap _$_findViewCache = this._$_findViewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache map is created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // On a miss the view is looked up under the root view. With no root view, null is returned
        // and nothing is cached. A lookup that found nothing stores null, which reads as a miss,
        // so it is retried next time.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public static final class PhoneTodoFragmentFactory {
        private PhoneTodoFragmentFactory() {
        }

        public PhoneTodoFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PhoneTodoFragment create() {
            return new PhoneTodoFragment();
        }
    }

    private final PublishRelay<PhoneTodoIntent> intentRelay;

    /**
     * Static accessor the anonymous listeners use to reach the private relay.
     */
    public static final PublishRelay getIntentRelay(PhoneTodoFragment fragment) {
        return fragment.intentRelay;
    }

    @Override
    public void render(PhoneTodoViewState state) {
        renderViewState(state);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviViewModel<PhoneTodoIntent, PhoneTodoViewState> getViewModel() {
        MviViewModel<PhoneTodoIntent, PhoneTodoViewState> mviViewModel = this.viewModel;
        if (mviViewModel != null) {
            return mviViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public Observable<PhoneTodoIntent> getIntents() {
        return this.intents;
    }

    /**
     * Writes every field of the state to the views on each call, so each render fully replaces the
     * previous one; it needs the view to exist, since the cached lookups return null without a
     * root view.
     */
    public void renderViewState(PhoneTodoViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        ((BlinkerPhoneEditText) _$_findCachedViewById(R.id.phoneInput)).setText(viewState.getEnteredText());
        BlinkerPhoneEditText phoneInput = (BlinkerPhoneEditText) _$_findCachedViewById(R.id.phoneInput);
        Intrinsics.checkExpressionValueIsNotNull(phoneInput, "phoneInput");
        phoneInput.setError(viewState.getErrorMessage());
        Body1TextView infoTextView = (Body1TextView) _$_findCachedViewById(R.id.infoTextView);
        Intrinsics.checkExpressionValueIsNotNull(infoTextView, "infoTextView");
        infoTextView.setText(viewState.getInfoText());
        ((LoadingCTA) _$_findCachedViewById(R.id.buttonSubmit)).setLoading(viewState.isSubmitting());
    }

    /**
     * Submit taps only send PhoneSubmitClicked; validation happens in the transformer, not here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((BlinkerPhoneEditText) _$_findCachedViewById(R.id.phoneInput)).addListener(this.phoneInputListener);
        ((LoadingCTA) _$_findCachedViewById(R.id.buttonSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getIntentRelay(PhoneTodoFragment.this).accept(PhoneTodoIntent.PhoneSubmitClicked.INSTANCE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The listener is removed through the cache while it still holds the old input view;
        // clearing afterwards keeps a recreated view from being served views of the old one.
        super.onDestroyView();
        ((BlinkerPhoneEditText) _$_findCachedViewById(R.id.phoneInput)).removeListener(this.phoneInputListener);
        _$_clearFindViewByIdCache();
    }
}
