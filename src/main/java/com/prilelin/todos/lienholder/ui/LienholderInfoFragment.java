/*
 * Android screen that collects the lienholder form. It turns the four input fields and the submit
 * button into one stream of events for the injected view model, and it redraws every widget from
 * each state it renders. Views are looked up by id through a lazily built cache that is emptied
 * when the view hierarchy is destroyed. Submit clicks pass only while the button is not loading,
 * and the loading flag comes from the state's submitting value, so repeat clicks are dropped while
 * a submission is pending.
 */
package com.prilelin.todos.lienholder.ui;

import android.view.View;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.rxui.input.InputObservablesKt;
import com.prilelin.todos.R;
import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;
import com.prilelin.todos.lenderinfo.state.LenderInfoTodoErrors;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.input.BlinkerAccountNumberEditText;
import com.prilelin.ui.widgets.input.BlinkerDollarAmountEditText;
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText;
import com.prilelin.ui.widgets.input.BlinkerSingleLineEditText;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LienholderInfoFragment extends CachedViewMviFragment<LenderInfoEvent, LenderInfoState> implements LifecycleTarget {
    /**
     * Layout resource for this screen; every view id looked up below must exist in it, or the
     * lookup returns null.
     */
    private final int layoutRes = R.layout.fragment_lienholder_info_todo;
    /**
     * Set by LienholderInfoFragmentInjector, which writes the field directly, and null until
     * injection runs.
     */
    @Inject public MviContract.MviViewModel<LenderInfoEvent, LenderInfoState> viewModel;
    /**
     * Maps each view id to its View; it is created on the first lookup and cleared in
     * onDestroyView.
     */
    private HashMap cachedViews;
    public static final Companion Companion = new Companion(null);

    @Override public int getLayoutRes() {
        return layoutRes;
    }

    @Override public MviContract.MviViewModel<LenderInfoEvent, LenderInfoState> getViewModel() {
        return this.viewModel;
    }

    @Override public Observable<LenderInfoEvent> getIntents() {
        // Five sources, one per input field plus submit clicks, merged so that events arrive in
        // the order the user produces them.
        ObservableSource[] sources = new ObservableSource[5];
        sources[0] = InputObservablesKt.observeUserTextChanges((BlinkerSingleLineEditText) _$_findCachedViewById(R.id.lenderNameEditText)).map(LenderNameMapper.INSTANCE);
        // Phone and amount use input events and send the formatted text, while name and account
        // send plain text changes.
        sources[1] = InputObservablesKt.observeUserInputEvents((BlinkerPhoneEditText) _$_findCachedViewById(R.id.lenderPhoneEditText)).map(LenderPhoneMapper.INSTANCE);
        sources[2] = InputObservablesKt.observeUserTextChanges((BlinkerAccountNumberEditText) _$_findCachedViewById(R.id.accountEditText)).map(AccountNumberMapper.INSTANCE);
        sources[3] = InputObservablesKt.observeUserInputEvents((BlinkerDollarAmountEditText) _$_findCachedViewById(R.id.amountOwedEditText)).map(AmountOwedMapper.INSTANCE);
        LoadingCTA loadingCTA = (LoadingCTA) _$_findCachedViewById(R.id.submitButton);
        Observable<Unit> submitClicks = RxView.clicks(loadingCTA).map(AnyToUnit.INSTANCE);
        // Clicks are ignored while a submission is in progress.
        sources[4] = submitClicks.filter(new Predicate<Unit>() {
            @Override
            public boolean test(Unit it) {
                // Reads the button's loading flag at click time. Render sets that flag from
                // isSubmitting, so clicks after a valid submit are dropped until the state clears
                // submitting.
                return !((LoadingCTA) _$_findCachedViewById(R.id.submitButton)).isLoading();
            }
        }).map(SubmitClickMapper.INSTANCE);
        return Observable.mergeArray(sources);
    }

    /**
     * Redraws every field, the button's loading state and the errors from a single state, so the
     * view holds nothing the state lacks.
     */
    public void showViewState(LenderInfoState viewState) {
        ((BlinkerSingleLineEditText) _$_findCachedViewById(R.id.lenderNameEditText)).setText(viewState.getLenderName());
        ((BlinkerPhoneEditText) _$_findCachedViewById(R.id.lenderPhoneEditText)).setText(viewState.getPhoneNumber());
        ((BlinkerAccountNumberEditText) _$_findCachedViewById(R.id.accountEditText)).setText(viewState.getAccountNumber());
        ((BlinkerDollarAmountEditText) _$_findCachedViewById(R.id.amountOwedEditText)).setText(viewState.getAmountOwed());
        ((LoadingCTA) _$_findCachedViewById(R.id.submitButton)).setLoading(viewState.isSubmitting());
        showErrors(viewState.getErrors());
    }

    /**
     * Each error value, null included, is passed straight to its field, so the error display
     * follows the state on every render.
     */
    private final void showErrors(LenderInfoTodoErrors errors) {
        BlinkerSingleLineEditText lenderNameEditText = (BlinkerSingleLineEditText) _$_findCachedViewById(R.id.lenderNameEditText);
        lenderNameEditText.setError(errors.getNameError());
        BlinkerPhoneEditText lenderPhoneEditText = (BlinkerPhoneEditText) _$_findCachedViewById(R.id.lenderPhoneEditText);
        lenderPhoneEditText.setError(errors.getPhoneError());
        BlinkerAccountNumberEditText accountEditText = (BlinkerAccountNumberEditText) _$_findCachedViewById(R.id.accountEditText);
        accountEditText.setError(errors.getAccountError());
        BlinkerDollarAmountEditText amountOwedEditText = (BlinkerDollarAmountEditText) _$_findCachedViewById(R.id.amountOwedEditText);
        amountOwedEditText.setError(errors.getAmountError());
    }

    @Override public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    @Override public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A cached null, from an id absent from the layout, still triggers a fresh findViewById on
        // the next call.
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // With no root view, which is the case before the view exists or after it is gone,
                // the method returns null and caches nothing.
                return null;
            }
            view = rootView.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops later lookups from returning views of the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override public void render(LenderInfoState data) {
        showViewState(data);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; the view model arrives later through injection.
         */
        public final LienholderInfoFragment newInstance() {
            return new LienholderInfoFragment();
        }
    }
}
