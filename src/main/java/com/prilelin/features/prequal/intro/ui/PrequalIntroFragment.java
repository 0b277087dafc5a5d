/*
 * Intro screen of the prequal flow, built as an MVI fragment. render copies each field of
 * PrequalIntroViewState into the action-bar title, the headline, the content text and the main
 * button, and shows or dismisses the co-applicant dialog. getIntents merges clicks on the main and
 * co-applicant buttons with two relays, one fed by the back key and one by dialog dismissal, and
 * the injected view model consumes that stream. The view model must be injected before
 * getViewModel is called. getIntents and the render helpers look views up through getView, so they
 * need the layout inflated. The dialog is built lazily on the first show and then reused.
 */
package com.prilelin.features.prequal.intro.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.prequal.OnBackPressed;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.dialog.BaseDialog;
import com.prilelin.ui.widgets.dialog.IconDialog;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrequalIntroFragment extends MviFragment<PrequalIntroIntent, PrequalIntroViewState> implements LifecycleTarget, OnBackPressed {
    /**
     * Null until the first show, then reused, so hiding before any show does nothing.
     */
    private BaseDialog coAppDialog;
    /**
     * Layout resource this fragment inflates; set once in the constructor.
     */
    private final int layoutRes;
    /**
     * Set in onActivityCreated. It stays null when there is no host activity or it has no support
     * action bar, and titles are then skipped.
     */
    private ActionBar actionBar;
    /**
     * Fed by onBackPressed and merged into the intents, so back presses go to the view model
     * instead of closing the screen directly.
     */
    private final PublishRelay<PrequalIntroIntent.BackClicked> backClicks;
    /**
     * Fed by the dialog's dismiss callback, so every dismissal becomes a CoAppDialogDismissed
     * intent.
     */
    private final PublishRelay<PrequalIntroIntent.CoAppDialogDismissed> coAppDialogDismisses;
    /**
     * Filled by the members injector. Reading it through getViewModel before injection throws.
     */
    @Inject
    public MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> viewModel;
    public static final String TAG = "PrequalIntroFragment";
    public static final PrequalIntroFragment.Companion Companion = new PrequalIntroFragment.Companion(null);

    public int getLayoutRes() {
        return this.layoutRes;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when injection has not
     * run.
     */
    public MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> getViewModel() {
        MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Every render sets the dialog state and all four pieces of copy, so the screen reflects the
     * whole latest state, not just a change. The dialog step runs first.
     */
    public void render(PrequalIntroViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        this.renderDialog(viewState.isCoAppDialogShowing());
        this.renderNextCTA(viewState.getCtaCopy());
        this.renderTitle(viewState.getTitleCopy());
        this.renderHeadline(viewState.getHeadlineCopy());
        this.renderContent(viewState.getContentCopy());
    }

    private final void renderHeadline(String text) {
        Headline4TextView textHeadline = (Headline4TextView)this.getView().findViewById(R.id.textHeadline);
        Intrinsics.checkExpressionValueIsNotNull(textHeadline, "textHeadline");
        textHeadline.setText(text);
    }

    /**
     * The title is skipped when there is no action bar; the inner null check repeats the outer
     * one.
     */
    private final void renderTitle(String text) {
        if(this.actionBar != null) {
            ActionBar bar = this.actionBar;
            if(bar == null) {
                Intrinsics.throwNpe();
            }

            bar.setTitle(text);
        }

    }

    private final void renderNextCTA(String text) {
        MainCTA positiveButton = (MainCTA)this.getView().findViewById(R.id.positiveButton);
        Intrinsics.checkExpressionValueIsNotNull(positiveButton, "positiveButton");
        positiveButton.setText(text);
    }

    private final void renderCoappCTA(boolean show) {
        FlatButton coAppButton = (FlatButton)this.getView().findViewById(R.id.coAppButton);
        Intrinsics.checkExpressionValueIsNotNull(coAppButton, "coAppButton");
        coAppButton.setVisibility(show?View.GONE:View.VISIBLE);
    }

    private final void renderContent(String text) {
        Body1TextView textContent = (Body1TextView)this.getView().findViewById(R.id.textContent);
        Intrinsics.checkExpressionValueIsNotNull(textContent, "textContent");
        textContent.setText(text);
    }

    /**
     * Runs on every render, so show or dismiss is called each time with the current flag, not only
     * when it changes.
     */
    private final void renderDialog(boolean dialogShowing) {
        if(dialogShowing) {
            this.showCoAppDialog();
        } else if(!dialogShowing) {
            this.hideCoAppDialog();
        }
    }

    /**
     * Merges four sources with no ordering between them. Each call builds new click streams from
     * the current views, so getView must be non-null. The two relays are the same objects on every
     * call.
     */
    public Observable<PrequalIntroIntent> getIntents() {
        Observable intents = Observable.mergeArray(new ObservableSource[]{this.whyAddCoAppClicks(), this.seeIfMyCarQualifiesClicks(), (ObservableSource)this.backClicks, (ObservableSource)this.coAppDialogDismisses});
        Intrinsics.checkExpressionValueIsNotNull(intents, "Observable.mergeArray(\n …oAppDialogDismisses\n    )");
        return intents;
    }

    /**
     * The action bar is read only once the activity exists; a render before this point leaves the
     * title unset.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity)this.getActivity();
        this.actionBar = activity != null ? activity.getSupportActionBar() : null;
    }

    /**
     * Always consumes the back press by returning true. Emitting the intent is the only effect, so
     * leaving the screen is up to the view model.
     */
    public boolean onBackPressed() {
        this.backClicks.accept(PrequalIntroIntent.BackClicked.INSTANCE);
        return true;
    }

    /**
     * Needs an attached context; throws NullPointerException when the fragment has none.
     */
    private final void initCoAppDialog() {
        Context fragmentContext = this.getContext();
        if(fragmentContext == null) {
            Intrinsics.throwNpe();
        }

        Context context = fragmentContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // Any dismissal of the dialog is turned into a CoAppDialogDismissed intent.
        Function0<Unit> onDismiss = new Function0<Unit>() {
            public Unit invoke() {
                PrequalIntroFragment.this.coAppDialogDismisses.accept(PrequalIntroIntent.CoAppDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
        };
        // Sets the icon, title, content and action-button resources and the dismiss callback;
        // every other argument is passed as shown.
        this.coAppDialog = new IconDialog(context, null, 0, Integer.valueOf(R.drawable.ic_emissions), null, Integer.valueOf(R.string.refi_intro_co_app_dialog_title), null, Integer.valueOf(R.string.refi_intro_co_app_dialog_content), null, false, Integer.valueOf(R.string.refi_intro_co_app_dialog_action), null, null, null, null, null, onDismiss, false, 195414, null);
    }

    /**
     * Each click on the co-applicant button becomes one WhyAddCoApplicantClicked singleton. Clicks
     * are first mapped to Unit, then to the intent.
     */
    private final Observable<PrequalIntroIntent.WhyAddCoApplicantClicked> whyAddCoAppClicks() {
        FlatButton coAppButton = (FlatButton)this.getView().findViewById(R.id.coAppButton);
        Intrinsics.checkExpressionValueIsNotNull(coAppButton, "coAppButton");
        Observable clicks = RxView.clicks(coAppButton).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        clicks = clicks.map((Function)new Function<Unit, PrequalIntroIntent.WhyAddCoApplicantClicked>() {
            public PrequalIntroIntent.WhyAddCoApplicantClicked apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return PrequalIntroIntent.WhyAddCoApplicantClicked.INSTANCE;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "coAppButton.clicks()\n   …hyAddCoApplicantClicked }");
        return clicks;
    }

    /**
     * Each click on the main button becomes one NextClicked singleton, mapped the same way as the
     * co-applicant clicks.
     */
    private final Observable<PrequalIntroIntent.NextClicked> seeIfMyCarQualifiesClicks() {
        MainCTA positiveButton = (MainCTA)this.getView().findViewById(R.id.positiveButton);
        Intrinsics.checkExpressionValueIsNotNull(positiveButton, "positiveButton");
        Observable clicks = RxView.clicks(positiveButton).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        clicks = clicks.map((Function)new Function<Unit, PrequalIntroIntent.NextClicked>() {
            public PrequalIntroIntent.NextClicked apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return PrequalIntroIntent.NextClicked.INSTANCE;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "positiveButton.clicks()\n…IntroIntent.NextClicked }");
        return clicks;
    }

    /**
     * Builds the dialog on first use. The later null check throws only if init left the field
     * unset.
     */
    private final void showCoAppDialog() {
        if(this.coAppDialog == null) {
            this.initCoAppDialog();
        }

        BaseDialog dialog = this.coAppDialog;
        if(this.coAppDialog == null) {
            Intrinsics.throwNpe();
        }

        dialog.show();
    }

    /**
     * Dismisses only when a dialog exists; before the first show there is nothing to hide.
     */
    private final void hideCoAppDialog() {
        BaseDialog dialog = this.coAppDialog;
        if(this.coAppDialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Both relays are created here, before any view exists, so back presses and dismissals can be
     * accepted at any time. Items accepted while no one is subscribed are dropped.
     */
    public PrequalIntroFragment() {
        this.layoutRes = R.layout.fragment_refinance_introduction;
        PublishRelay<PrequalIntroIntent.BackClicked> backRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(backRelay, "PublishRelay.create<T>()");
        this.backClicks = backRelay;
        PublishRelay<PrequalIntroIntent.CoAppDialogDismissed> dismissRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(dismissRelay, "PublishRelay.create<T>()");
        this.coAppDialogDismisses = dismissRelay;
    }

    public static final class Companion {
        /**
         * Plain construction: no arguments bundle is set, and all screen state comes from the
         * injected view model.
         */
        public final PrequalIntroFragment newInstance() {
            PrequalIntroFragment fragment = new PrequalIntroFragment();
            return fragment;
        }

        private Companion() {
        }

        /**
         * Delegates to the private constructor; used to build the static Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
