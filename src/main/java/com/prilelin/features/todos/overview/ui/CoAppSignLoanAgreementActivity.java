/*
 * Screen telling a co-applicant to sign the loan agreement, driven by an MVI view model whose
 * states are loading, content or error. onCreate resolves its arguments through
 * CoAppSignLoanAgreementActivityArgsSerialization from the bundle and the activity, then inflates
 * the layout and wires the contact support button to the intent relay. render shows an overlay
 * while loading, writes the co-applicant's name into the title and body on content, and raises an
 * error dialog whose dismissal sends another intent. The navigation manager is attached from
 * onStart to onStop, and a Complete command finishes the activity. onSaveInstanceState writes the
 * arguments back into the bundle.
 */
package com.prilelin.features.todos.overview.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.features.prequal.user.info.models.LCEState;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanIntent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.mvi.BaseMVIActivity;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.navigation.Navigator;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay;
import com.prilelin.ui.widgets.dialog.SimpleDialog;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline3TextView;
import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoAppSignLoanAgreementActivity
    extends BaseMVIActivity<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>>
    implements LifecycleTarget, Navigator<CoAppSignLoanNavigationCommand> {

    public static final String TAG = "CoAppSignLoanAgreementActivity";
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreate resolves it. getArgs and onSaveInstanceState throw while it is null.
     */
    public CoAppSignLoanAgreementActivityArgs args;
    /**
     * Copied from args in onCreate. getCoAppProfile throws before that.
     */
    public CoApplicantProfile coAppProfile;
    /**
     * Injected. onStart and onStop throw if it is missing.
     */
    @Inject
    public NavigationManager<CoAppSignLoanNavigationCommand> navigationManager;
    @Inject
    public MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> viewModel;
    /**
     * Created on the first error and reused afterwards. Its message is therefore the one from that
     * first error, even if later errors carry a different one.
     */
    private SimpleDialog errorDialog;
    /**
     * Holds -1 until onCreate copies the id from args.
     */
    private int loanId;
    /**
     * Exposed as a PublishRelay rather than an Observable, so click handlers and the dialog
     * callback can accept intents into it.
     */
    private final PublishRelay<CoAppSignLoanIntent> intents;


    public CoAppSignLoanAgreementActivity() {
        PublishRelay<CoAppSignLoanIntent> intentRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(intentRelay, "PublishRelay.create<T>()");
        this.intents = intentRelay;
        this.loanId = -1;
    }

    public final CoAppSignLoanAgreementActivityArgs getArgs() {
        CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs = this.args;
        if (coAppSignLoanAgreementActivityArgs != null) {
            return coAppSignLoanAgreementActivityArgs;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
    }

    public final void setArgs(CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs) {
        Intrinsics.checkParameterIsNotNull(coAppSignLoanAgreementActivityArgs, "<set-?>");
        this.args = coAppSignLoanAgreementActivityArgs;
    }

    @Override
    public PublishRelay<CoAppSignLoanIntent> getIntents() {
        return this.intents;
    }

    @Override
    public MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> getViewModel() {
        MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> mviViewModel = this.viewModel;
        if (mviViewModel != null) {
            return mviViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public void setViewModel(MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> mviViewModel) {
        Intrinsics.checkParameterIsNotNull(mviViewModel, "<set-?>");
        this.viewModel = mviViewModel;
    }

    public final NavigationManager<CoAppSignLoanNavigationCommand> getNavigationManager() {
        NavigationManager<CoAppSignLoanNavigationCommand> navigationManager = this.navigationManager;
        if (navigationManager != null) {
            return navigationManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
    }

    public final void setNavigationManager(NavigationManager<CoAppSignLoanNavigationCommand> navigationManager) {
        Intrinsics.checkParameterIsNotNull(navigationManager, "<set-?>");
        this.navigationManager = navigationManager;
    }

    public final CoApplicantProfile getCoAppProfile() {
        CoApplicantProfile coApplicantProfile = this.coAppProfile;
        if (coApplicantProfile != null) {
            return coApplicantProfile;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("coAppProfile");
            throw null;
        }
    }

    public final void setCoAppProfile(CoApplicantProfile coApplicantProfile) {
        Intrinsics.checkParameterIsNotNull(coApplicantProfile, "<set-?>");
        this.coAppProfile = coApplicantProfile;
    }

    /**
     * Returns -1 if read before onCreate.
     */
    public final int getLoanId() {
        return this.loanId;
    }

    public final void setLoanId(int loanId) {
        this.loanId = loanId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * args, coAppProfile and loanId are filled before super.onCreate runs, so they are already set
     * for the base class. The layout must be inflated before findViewById, which would otherwise
     * return null.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // fromOnCreateFactory is declared to return IntentFactory, hence the cast back to the
        // concrete args type.
        this.args = (CoAppSignLoanAgreementActivityArgs) CoAppSignLoanAgreementActivityArgsSerialization.INSTANCE.fromOnCreateFactory(bundle, this);
        CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs = this.args;
        // A null result from the resolver ends here with UninitializedPropertyAccessException.
        if (coAppSignLoanAgreementActivityArgs != null) {
            this.coAppProfile = coAppSignLoanAgreementActivityArgs.getCoAppProfile();
            CoAppSignLoanAgreementActivityArgs loanArgs = this.args;
            if (loanArgs != null) {
                this.loanId = loanArgs.getLoanId();
                super.onCreate(bundle);
                setContentView(R.layout.activity_co_app_sign_loan_agreement);
                ((FlatButton) findViewById(R.id.contactSupportButton)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Each tap sends one ContactSupportClicked; repeated taps send repeated
                        // intents.
                        CoAppSignLoanAgreementActivity.this.getIntents().accept(CoAppSignLoanIntent.ContactSupportClicked.INSTANCE);
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("args");
        throw null;
    }

    /**
     * Attaches this activity as the navigator after super.onStart. onStop detaches it, keeping
     * attach and detach paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        NavigationManager<CoAppSignLoanNavigationCommand> navigationManager = this.navigationManager;
        if (navigationManager != null) {
            navigationManager.attach(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        NavigationManager<CoAppSignLoanNavigationCommand> navigationManager = this.navigationManager;
        if (navigationManager != null) {
            navigationManager.detach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationManager");
            throw null;
        }
    }

    /**
     * Covers the three LCEState subtypes; any other subtype throws NoWhenBranchMatchedException.
     * Both non-loading branches hide the overlay. Loading only shows it and leaves text and dialog
     * as they are.
     */
    @Override
    public void render(LCEState<CoAppSignLoanContent, CoAppSignLoanException> viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        if (viewState instanceof LCEState.Loading) {
            AnimatedLoadingOverlay animatedLoadingOverlay = (AnimatedLoadingOverlay) findViewById(R.id.loadingOverlay);
            Intrinsics.checkExpressionValueIsNotNull(animatedLoadingOverlay, "loadingOverlay");
            animatedLoadingOverlay.setVisibility(View.VISIBLE);
        } else if (viewState instanceof LCEState.Content) {
            CoAppSignLoanContent coAppSignLoanContent = (CoAppSignLoanContent) ((LCEState.Content) viewState).getData();
            AnimatedLoadingOverlay animatedLoadingOverlay = (AnimatedLoadingOverlay) findViewById(R.id.loadingOverlay);
            Intrinsics.checkExpressionValueIsNotNull(animatedLoadingOverlay, "loadingOverlay");
            // Every non-loading state hides the overlay.
            animatedLoadingOverlay.setVisibility(View.GONE);
            String coAppName = coAppSignLoanContent.getCoAppName();
            Headline3TextView headline3TextView = (Headline3TextView) findViewById(R.id.signLoanAgreementTitle);
            Intrinsics.checkExpressionValueIsNotNull(headline3TextView, "signLoanAgreementTitle");
            // The co-applicant name is the format argument for both the title and the body
            // strings.
            headline3TextView.setText(getString(R.string.co_app_sign_loan_title, coAppName));
            Body1TextView body1TextView = (Body1TextView) findViewById(R.id.signLoanAgreementContent);
            Intrinsics.checkExpressionValueIsNotNull(body1TextView, "signLoanAgreementContent");
            body1TextView.setText(getString(R.string.co_app_sign_loan_content, coAppName));
        } else if (viewState instanceof LCEState.Error) {
            // The error payload is cast to CoAppSignLoanException, and its message is handed to
            // showError.
            CoAppSignLoanException coAppSignLoanException = (CoAppSignLoanException) ((LCEState.Error) viewState).getError();
            AnimatedLoadingOverlay animatedLoadingOverlay = (AnimatedLoadingOverlay) findViewById(R.id.loadingOverlay);
            Intrinsics.checkExpressionValueIsNotNull(animatedLoadingOverlay, "loadingOverlay");
            animatedLoadingOverlay.setVisibility(View.GONE);
            showError(coAppSignLoanException.getMessage());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // Builds the error dialog once, then shows it.
    private final void showError(String errorMessage) {
        // When the dialog already exists, the new message is ignored and the old dialog is shown
        // again.
        if (this.errorDialog == null) {
            Context context = this;
            Integer titleRes = Integer.valueOf(R.string.error_title);
            // A null message falls back to the generic_unknown_error text, so the dialog always
            // has text.
            if (!(errorMessage != null)) {
                errorMessage = getString(R.string.generic_unknown_error);
                Intrinsics.checkExpressionValueIsNotNull(errorMessage, "getString(R.string.generic_unknown_error)");
            }
            String message = errorMessage;
            // Closing the dialog sends DismissErrorCreatingLoanAgreementDialog so the view model
            // learns it was dismissed.
            Function0<Unit> onDismiss = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    CoAppSignLoanAgreementActivity.this.getIntents().accept(CoAppSignLoanIntent.DismissErrorCreatingLoanAgreementDialog.INSTANCE);
                    return Unit.INSTANCE;
                }
            };
            this.errorDialog = new SimpleDialog(context, titleRes, null, null, message, Integer.valueOf(R.string.ok), null, null, null, null, null, onDismiss, false, false, false, 30668, null);
        }
        SimpleDialog simpleDialog = this.errorDialog;
        // show is called on every error render, including when the dialog was built earlier.
        if (simpleDialog != null) {
            simpleDialog.show();
        }
    }

    /**
     * Only args is written, after super. Values changed later through setLoanId or setCoAppProfile
     * are not saved. This throws if args was never resolved.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        CoAppSignLoanAgreementActivityArgsSerialization coAppSignLoanAgreementActivityArgsSerialization = CoAppSignLoanAgreementActivityArgsSerialization.INSTANCE;
        CoAppSignLoanAgreementActivityArgs coAppSignLoanAgreementActivityArgs = this.args;
        if (coAppSignLoanAgreementActivityArgs != null) {
            coAppSignLoanAgreementActivityArgsSerialization.toBundle(bundle, coAppSignLoanAgreementActivityArgs);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
    }

    /**
     * Compared with equals. Only Complete acts, by finishing the activity; every other command is
     * ignored.
     */
    @Override
    public void navigate(CoAppSignLoanNavigationCommand coAppSignLoanNavigationCommand) {
        Intrinsics.checkParameterIsNotNull(coAppSignLoanNavigationCommand, "command");
        if (Intrinsics.areEqual(coAppSignLoanNavigationCommand, CoAppSignLoanNavigationCommand.Complete.INSTANCE)) {
            finish();
        }
    }
}
