/*
 * Shows one bank account screen that is either loading, showing an account or empty. Each onStart
 * pushes a Refresh intent into a relay, which is exposed through getIntents. The injected view
 * model supplies view states, and render maps each state to exactly one visible view among the
 * spinner, the account view and the empty view. The title is set once the host activity exists.
 * The overrides hand the layout, the intent stream and the view model to MviFragment, and that
 * base class drives the cycle.
 */
package com.prilelin.features.account.bank;

import android.os.Bundle;
import android.view.View;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.BankAccount;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.widgets.BankAccountView;
import com.prilelin.widgets.EmptyView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankAccountFragment extends MviFragment<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> implements LifecycleTarget {
    /**
     * Set in the constructor to fragment_bank_account and only read through getLayoutRes.
     */
    private final int layoutRes;
    /**
     * A PublishRelay does not replay, so a Refresh accepted while nothing is subscribed is lost.
     */
    private final PublishRelay<BankAccountMVI.ViewIntent> intentsRelay;
    /**
     * The same object as the relay, typed as Observable so that outside code can subscribe but
     * cannot push intents.
     */
    private final Observable<BankAccountMVI.ViewIntent> intents;
    /**
     * Holds the class's simple name, "BankAccountFragment", and is assigned in the static block.
     */
    public static final String TAG;
    public static final BankAccountFragment.Companion Companion;
    /**
     * Filled by BankAccountFragment_MembersInjector.injectViewModel or setViewModel, and it must
     * be set before getViewModel is called.
     */
    @Inject
    public MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> viewModel;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> getViewModel() {
        MviContract.MviViewModel res = this.viewModel;
        // Reading before injection throws UninitializedPropertyAccessException rather than
        // returning null.
        if(res == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return res;
    }

    public void setViewModel(MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> value) {
        // Null is rejected with an exception before the field is touched.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.viewModel = value;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires on every start, including a return from the background, so the account is
        // requested again each time the screen becomes visible.
        this.intentsRelay.accept(BankAccountMVI.ViewIntent.Refresh.INSTANCE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String title = this.getString(com.prilelin.R.string.bank_account);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.bank_account)");
        // getActivity can be null when the fragment is detached, and the cast throws
        // ClassCastException if the host is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity)this.getActivity();
        if(activity != null) {
            activity.setTitle(title);
        }

        if(activity != null) {
            // The support action bar may be null, so the title is set on it only when it exists.
            ActionBar supportActionBar = activity.getSupportActionBar();
            if(supportActionBar != null) {
                supportActionBar.setTitle(title);
            }
        }

    }

    @Override
    public Observable<BankAccountMVI.ViewIntent> getIntents() {
        return this.intents;
    }

    @Override
    public void render(BankAccountMVI.ViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // Loading and Empty are singletons compared by equality, while Content is matched by type
        // because it carries the account.
        if(Intrinsics.areEqual(viewState, BankAccountMVI.ViewState.Loading.INSTANCE)) {
            this.showLoading();
        } else {
            BankAccountMVI.ViewState.Content content;
            if(viewState instanceof BankAccountMVI.ViewState.Content) {
                content = (BankAccountMVI.ViewState.Content)viewState;
                this.showContent(content.getBankAccount());
            } else {
                if(!Intrinsics.areEqual(viewState, BankAccountMVI.ViewState.Empty.INSTANCE)) {
                    // Any state that is not one of the three known cases fails loudly here instead
                    // of leaving the views unchanged.
                    throw new NoWhenBranchMatchedException();
                }

                this.showEmpty();
            }
        }

    }

    /**
     * INVISIBLE keeps layout space. getView() must be non-null, so this runs only while the view exists.
     */
    private final void showEmpty() {
        ProgressBar loadingSpinner = (ProgressBar)this.getView().findViewById(com.prilelin.R.id.loadingSpinner);
        Intrinsics.checkExpressionValueIsNotNull(loadingSpinner, "loadingSpinner");
        loadingSpinner.setVisibility(View.INVISIBLE);
        BankAccountView accountView = (BankAccountView)this.getView().findViewById(com.prilelin.R.id.accountView);
        Intrinsics.checkExpressionValueIsNotNull(accountView, "accountView");
        accountView.setVisibility(View.INVISIBLE);
        EmptyView emptyView = (EmptyView)this.getView().findViewById(com.prilelin.R.id.emptyView);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Like every show method, it sets all three views, so no visibility set by the previous state
     * carries over.
     */
    private final void showLoading() {
        ProgressBar loadingSpinner = (ProgressBar)this.getView().findViewById(com.prilelin.R.id.loadingSpinner);
        Intrinsics.checkExpressionValueIsNotNull(loadingSpinner, "loadingSpinner");
        loadingSpinner.setVisibility(View.VISIBLE);
        BankAccountView accountView = (BankAccountView)this.getView().findViewById(com.prilelin.R.id.accountView);
        Intrinsics.checkExpressionValueIsNotNull(accountView, "accountView");
        accountView.setVisibility(View.INVISIBLE);
        EmptyView emptyView = (EmptyView)this.getView().findViewById(com.prilelin.R.id.emptyView);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
        emptyView.setVisibility(View.INVISIBLE);
    }

    private final void showContent(BankAccount account) {
        ((BankAccountView)this.getView().findViewById(com.prilelin.R.id.accountView)).bindAccount(account, account.getBankName());
        ProgressBar loadingSpinner = (ProgressBar)this.getView().findViewById(com.prilelin.R.id.loadingSpinner);
        Intrinsics.checkExpressionValueIsNotNull(loadingSpinner, "loadingSpinner");
        loadingSpinner.setVisibility(View.INVISIBLE);
        BankAccountView accountView = (BankAccountView)this.getView().findViewById(com.prilelin.R.id.accountView);
        Intrinsics.checkExpressionValueIsNotNull(accountView, "accountView");
        accountView.setVisibility(View.VISIBLE);
        EmptyView emptyView = (EmptyView)this.getView().findViewById(com.prilelin.R.id.emptyView);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "emptyView");
        emptyView.setVisibility(View.INVISIBLE);
    }

    public BankAccountFragment() {
        this.layoutRes = com.prilelin.R.layout.fragment_bank_account;
        PublishRelay<BankAccountMVI.ViewIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        this.intentsRelay = relay;
        // The relay is only cast, not wrapped, so intents and intentsRelay share one stream.
        this.intents = (Observable)this.intentsRelay;
    }

    static {
        String simpleName = BankAccountFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "BankAccountFragment::class.java.simpleName");
        TAG = simpleName;
        // The null fills the marker parameter, which selects the public Companion constructor that
        // delegates to the private one.
        Companion = new BankAccountFragment.Companion(null);
    }

    /**
     * Creates the fragment without an arguments Bundle, because the screen needs no input beyond
     * the injected view model.
     */
    public static final BankAccountFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public final BankAccountFragment newInstance() {
            return new BankAccountFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
