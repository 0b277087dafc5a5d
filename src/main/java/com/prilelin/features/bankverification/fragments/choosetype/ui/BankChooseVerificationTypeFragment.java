/*
 * Shows the screen where the user picks how to verify a bank account and turns taps on its two
 * buttons into MVI intents. The view model and analytics tracker fields are filled by the members
 * injector, and their getters throw if read while still unset. getIntents merges the two click
 * streams, each mapped to a fixed intent object, so the view model receives one PlaidClicked or
 * MicrodepositsClicked per tap. render only checks its argument and draws nothing from the state.
 */
package com.prilelin.features.bankverification.fragments.choosetype.ui;

import android.view.View;

import com.prilelin.R;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI.ViewState;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;

import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankChooseVerificationTypeFragment extends MviFragment<ViewIntent, ViewState> {

    /**
     * Holds the static factory and tag; the null argument only selects the public constructor.
     */
    public static final BankChooseVerificationTypeFragment.Companion Companion = new BankChooseVerificationTypeFragment.Companion(null);
    private static final String TAG;
    /**
     * Layout resource id handed to the base class, fixed once in the constructor.
     */
    private final int layoutRes;

    /**
     * Stays null until injection, so getViewModel called before injection throws instead of
     * returning null.
     */
    @Inject
    public MviContract.MviViewModel<ViewIntent, ViewState> viewModel;
    @Inject
    public AnalyticsTracker analyticsHub;

    public BankChooseVerificationTypeFragment() {
        this.layoutRes = R.layout.fragment_bank_verification_choose_type;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<ViewIntent, ViewState> getViewModel() {
        // Reads the field into a local so that the null check and the return see the same value.
        MviContract.MviViewModel<ViewIntent, ViewState> viewModel = this.viewModel;
        if (viewModel == null) {
            // Throws UninitializedPropertyAccessException naming "viewModel" rather than letting a
            // null escape.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<ViewIntent, ViewState> viewModel) {
        // A null argument throws, so the setter can only put a real instance in place.
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public final AnalyticsTracker getAnalyticsHub() {
        AnalyticsTracker analyticsHub = this.analyticsHub;
        if (analyticsHub == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsHub");
        }

        return analyticsHub;
    }

    public final void setAnalyticsHub(AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(analyticsHub, "<set-?>");
        this.analyticsHub = analyticsHub;
    }

    @Override
    public Observable<ViewIntent> getIntents() {
        // Emits from both streams in tap order, one intent per tap on either button; the merged
        // stream ends only once both sources complete.
        Observable intents = Observable.merge((ObservableSource)plaidLinkButtonClicked(), (ObservableSource)microepositsButtonClicked());
        Intrinsics.checkExpressionValueIsNotNull(intents, "Observable.merge(plaidLi…roepositsButtonClicked())");
        return intents;
    }

    private final Observable<ViewIntent.PlaidClicked> plaidLinkButtonClicked() {
        // getView() is dereferenced directly, so this must run only while the fragment has a
        // created view.
        MainCTA button = (MainCTA)this.getView().findViewById(R.id.verifyInstantlyButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "verifyInstantlyButton");
        // Each click is first mapped to Unit and then to the singleton intent, so every tap emits
        // the same PlaidClicked instance.
        Observable clicks = RxView.clicks(button).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        Observable intents = clicks.map((Function)it -> ViewIntent.PlaidClicked.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(intents, "verifyInstantlyButton.cl…ViewIntent.PlaidClicked }");
        return intents;
    }

    private final Observable<ViewIntent.MicrodepositsClicked> microepositsButtonClicked() {
        // Same pipeline as the Plaid button, but every tap yields the single MicrodepositsClicked
        // instance.
        FlatButton button = (FlatButton)this.getView().findViewById(R.id.useMicrodepositsButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "useMicrodepositsButton");
        Observable clicks = RxView.clicks(button).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        Observable intents = clicks.map((Function)it -> ViewIntent.MicrodepositsClicked.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(intents, "useMicrodepositsButton.c…nt.MicrodepositsClicked }");
        return intents;
    }

    public static final String getTAG() {
        return TAG;
    }

    /**
     * Delegates to the companion, which builds a fresh fragment with no arguments.
     */
    public static final BankChooseVerificationTypeFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public void render(ViewState viewState) {
        // Only the null check runs; no field of the state changes any view.
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return BankChooseVerificationTypeFragment.TAG;
        }

        public final BankChooseVerificationTypeFragment newInstance() {
            return new BankChooseVerificationTypeFragment();
        }
    }

    static {
        // Computed once at class load, so TAG is always the plain class name.
        String simpleName = BankChooseVerificationTypeFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "BankChooseVerificationTy…nt::class.java.simpleName");
        TAG = simpleName;
    }
}
