/*
 * Fragment that shows the email awaiting verification and feeds user clicks to an injected view
 * model. Click handlers push actions into a PublishRelay exposed as getActions. onResume
 * subscribes to the view model's states on the main thread, tied to the fragment lifecycle, and
 * then binds the view model; onPause unbinds it and onDestroy disposes it. Each state rewrites the
 * email text, and a ContentWithToast state also shows a Snackbar and reports ToastShown back.
 */
package com.prilelin.features.email.verify;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.util.HtmlUtils;
import com.jakewharton.rxrelay.PublishRelay;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.kotlin.RxlifecycleKt;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public final class VerifyEmailFragment extends BaseRxFragment implements LifecycleTarget, VerifyEmailMVI.View {

    public static final Companion Companion = new Companion(null);

    /**
     * Set in the static block to the class's simple name.
     */
    public static final String TAG;

    @Inject
    public VerifyEmailMVI.ViewModel viewModel;

    /**
     * A PublishRelay emits only to current subscribers, so clicks made while the view model is
     * unbound are not delivered.
     */
    private final PublishRelay<VerifyEmailMVI.View.Action> actionRelay;
    private final Observable<VerifyEmailMVI.View.Action> actions;

    /**
     * Throws if read before injection has set viewModel.
     */
    public final VerifyEmailMVI.ViewModel getViewModel$app_productionRelease() {
        VerifyEmailMVI.ViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel$app_productionRelease(VerifyEmailMVI.ViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    public Observable<VerifyEmailMVI.View.Action> getActions() {
        return actions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_verify_email, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.verification_onboarding_email_title);
        }

        // distinctUntilChanged drops a state that equals the previous one, so an equal state does
        // not redraw the text or show the Snackbar again.
        Observable stateChanges = RxSchedulersKt.observeOnMain(
            viewModel.getStateChanges().distinctUntilChanged());
        Intrinsics.checkExpressionValueIsNotNull(stateChanges,
            "viewModel.stateChanges\n \u2026()\n      .observeOnMain()");
        // The lifecycle binding ends this subscription with the fragment's lifecycle; errors are
        // only logged at debug level.
        RxlifecycleKt.bindToLifecycle(stateChanges, (LifecycleProvider) this).subscribe(new Action1<VerifyEmailMVI.State>() {
            @Override
            public final void call(VerifyEmailMVI.State it) {
                VerifyEmailFragment fragment = VerifyEmailFragment.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                fragment.onStateChanged(it);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable it) {
                Timber.d(String.valueOf(it));
            }
        });
        viewModel.bind(this);
    }

    @Override
    public void onPause() {
        // Unbinds before the superclass pause handling, so no further actions reach the view model
        // once the fragment is paused.
        viewModel.unbind();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        viewModel.dispose();
        super.onDestroy();
    }

    /**
     * Each click handler only emits an action; the view model decides what it changes.
     */
    @OnClick({2131428554})
    public final void wrongEmailClicked$app_productionRelease() {
        actionRelay.call(VerifyEmailMVI.View.Action.WrongEmailClicked);
    }

    @OnClick({2131428160})
    public final void resendVerificationClicked$app_productionRelease() {
        actionRelay.call(VerifyEmailMVI.View.Action.ResendVerificationEmailClicked);
    }

    @OnClick({2131427563})
    public final void closeClicked$app_productionRelease() {
        actionRelay.call(VerifyEmailMVI.View.Action.CloseClicked);
    }

    private final void onStateChanged(VerifyEmailMVI.State state) {
        // Assumes the fragment's view exists, since states are delivered only while it is resumed.
        Body1TextView emailContent = (Body1TextView) getView().findViewById(R.id.emailContent);
        Intrinsics.checkExpressionValueIsNotNull(emailContent, "emailContent");
        // The state's email is formatted into the string resource, and the result is parsed as
        // HTML before it is shown.
        String content = this.getString(R.string.verify_email_content, state.getEmail());
        Intrinsics.checkExpressionValueIsNotNull(content, "getString(R.string.verif…ail_content, state.email)");
        emailContent.setText(HtmlUtils.fromHtml(content));
        if (state instanceof VerifyEmailMVI.State.ContentWithToast) {
            View root = getView();
            if (root == null) {
                Intrinsics.throwNpe();
            }

            // After the Snackbar is shown, ToastShown goes out on the same relay as the click
            // actions.
            Snackbar
                .make(root, ((VerifyEmailMVI.State.ContentWithToast) state)
                    .getMessage(), -1).show();
            actionRelay.call(VerifyEmailMVI.View.Action.ToastShown);
        }

    }

    /**
     * newInstance builds a fragment with no arguments; the constructor with the marker parameter
     * just delegates to the private one.
     */
    public static final class Companion {

        public final VerifyEmailFragment newInstance() {
            return new VerifyEmailFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The relay and its observable are created once per fragment, so getActions returns the same
     * stream across every resume and pause cycle.
     */
    public VerifyEmailFragment() {
        PublishRelay<VerifyEmailMVI.View.Action> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        this.actionRelay = relay;
        Observable<VerifyEmailMVI.View.Action> observable = this.actionRelay.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "actionRelay.asObservable()");
        this.actions = observable;
    }

    static {
        String simpleName = VerifyEmailFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "VerifyEmailFragment::class.java.simpleName");
        TAG = simpleName;
    }
}
