/*
 * Shows the co-applicant email verification screen as an MVI view: user actions become intents
 * pushed into one PublishRelay, and the view model's states come back through render. The relay is
 * exposed unchanged as getIntents, so button clicks, dialog typing, the dialog's positive button
 * and snackbar acknowledgements all share one stream. render rewrites the email text, shows a
 * snackbar when asked and opens or closes the lazily built edit-email dialog to match the state.
 * Views are looked up through a per-fragment id cache cleared when the view is destroyed.
 */
package com.prilelin.features.todos.overview.verifycoapp.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailViewState;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.ui.widgets.dialog.InputDialog;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VerifyCoAppEmailFragment extends CachedViewMviFragment<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> implements LifecycleTarget {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VerifyCoAppEmailFragment.class), "editEmailDialog", "getEditEmailDialog()Lcom/prilelin/ui/widgets/dialog/InputDialog;"))};
    public static final Companion Companion = new Companion();
    /**
     * One shared listener instance, so the same object passed to addTextListener in showDialog can
     * later be removed by removeTextListener in hideDialog.
     */
    final EmailFormTextListener textEventListener = new EmailFormTextListener(this);
    private HashMap _$_findViewCache;
    /**
     * Built on the first getEditEmailDialog call, so the dialog is created only once per fragment
     * instance and needs a context by then.
     */
    private final Lazy editEmailDialog$delegate = LazyKt.lazy(new EditEmailDialogProvider(this));
    private final Observable<VerifyCoAppEmailIntent> intents;
    /**
     * Package-visible so the listener classes here can push intents; a PublishRelay delivers only
     * to current subscribers, so intents sent before the view model subscribes are lost.
     */
    final PublishRelay<VerifyCoAppEmailIntent> viewIntents;
    private final int layoutRes = com.prilelin.R.layout.fragment_verify_email;
    /**
     * Set by VerifyCoAppEmailFragment_MembersInjector; getViewModel throws while it is still null.
     */
    @Inject
    public MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> viewModel;

    private final void showSnackBar(VerifyCoAppEmailViewState.SnackBarState snackBarState) {
        // Sends ConfirmSnackBarShown right after showing so the view model learns the message was
        // displayed; render calls this for every state, so each state that still has shouldShow
        // set shows the snackbar again.
        if (snackBarState.getShouldShow()) {
            View view = getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            Snackbar.make(view, snackBarState.getMessage(), Snackbar.LENGTH_SHORT).show();
            this.viewIntents.accept(VerifyCoAppEmailIntent.ConfirmSnackBarShown.INSTANCE);
        }
    }

    final InputDialog getEditEmailDialog() {
        Lazy lazy = this.editEmailDialog$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (InputDialog) lazy.getValue();
    }

    public VerifyCoAppEmailFragment() {
        PublishRelay<VerifyCoAppEmailIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.viewIntents = relay;
        this.intents = (Observable) this.viewIntents;
    }

    @Override
    public Observable<VerifyCoAppEmailIntent> getIntents() {
        return this.intents;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> getViewModel() {
        MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> mviViewModel = this.viewModel;
        if (mviViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return mviViewModel;
    }

    public void setViewModel(MviViewModel<VerifyCoAppEmailIntent, VerifyCoAppEmailViewState> mviViewModel) {
        Intrinsics.checkParameterIsNotNull(mviViewModel, "<set-?>");
        this.viewModel = mviViewModel;
    }

    @Override
    public void render(VerifyCoAppEmailViewState verifyCoAppEmailViewState) {
        Intrinsics.checkParameterIsNotNull(verifyCoAppEmailViewState, "viewState");
        Body1TextView body1TextView = (Body1TextView) _$_findCachedViewById(com.prilelin.R.id.emailContent);
        Intrinsics.checkExpressionValueIsNotNull(body1TextView, "emailContent");
        // The email is formatted into the verify_email_content string and parsed as HTML, so
        // markup in the string resource appears as styled text.
        body1TextView.setText(Html.fromHtml(getString(com.prilelin.R.string.verify_email_content, new Object[]{verifyCoAppEmailViewState.getCoAppEmail()})));
        showSnackBar(verifyCoAppEmailViewState.getSnackBarState());
        // Dialog state is applied on every render; renderDialog reopens the dialog only when it is
        // not already showing, so repeated states do not reset typed text.
        renderDialog(verifyCoAppEmailViewState.getDialogState());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FlatButton flatButton = (FlatButton) _$_findCachedViewById(com.prilelin.R.id.wrongEmailButton);
        flatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewIntents.accept(VerifyCoAppEmailIntent.WrongEmailClicked.INSTANCE);
            }
        });
        flatButton = (FlatButton) _$_findCachedViewById(com.prilelin.R.id.resendVerificationButton);
        flatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewIntents.accept(VerifyCoAppEmailIntent.ResendEmailClicked.INSTANCE);
            }
        });
        MainCTA mainCTA = (MainCTA) _$_findCachedViewById(com.prilelin.R.id.closeButton);
        mainCTA.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                viewIntents.accept(VerifyCoAppEmailIntent.DoneClicked.INSTANCE);
            }
        });
    }

    private final void renderDialog(VerifyCoAppEmailViewState.DialogState dialogState) {
        if (dialogState.isShowing()) {
            // Pre-filling and showing happen only when the dialog goes from closed to open; if it
            // is already open, the user's current input is left alone.
            if (!getEditEmailDialog().isShowing()) {
                getEditEmailDialog().setInputText(dialogState.getPrePopulatedEmail());
                showDialog();
            }
            return;
        }
        // Any state without the dialog showing calls hideDialog, even if the dialog was never
        // opened, which forces the lazy dialog to be built.
        hideDialog();
    }

    private final void showDialog() {
        InputDialog editEmailDialog = getEditEmailDialog();
        // The form listener is attached only while the dialog is visible and removed in
        // hideDialog, so typing is forwarded only while it is open.
        editEmailDialog.addTextListener(this.textEventListener);
        editEmailDialog.show();
    }

    private final void hideDialog() {
        InputDialog editEmailDialog = getEditEmailDialog();
        editEmailDialog.removeTextListener(this.textEventListener);
        editEmailDialog.dismiss();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A miss falls back to findViewById on the root view and stores the result; an id that is
        // not found stores null, so it is looked up again next time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the old view hierarchy, so views
        // of a recreated hierarchy are looked up fresh.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final VerifyCoAppEmailFragment newInstance() {
            return new VerifyCoAppEmailFragment();
        }
    }
}
