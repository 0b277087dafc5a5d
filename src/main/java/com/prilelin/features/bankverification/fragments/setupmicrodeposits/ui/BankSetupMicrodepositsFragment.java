/*
 * Binds the microdeposit bank-setup screen to an MVI view model in both directions. getIntents
 * merges the tab, the three text fields, the submit and help buttons, and three relays fed by
 * dialog callbacks into one intent stream. render takes each ViewState and applies it to the
 * account-type tab, the field texts, the error labels and the dialogs. Widgets are changed only
 * when they differ from the state, so repeated states cause no redundant UI updates. The dialogs
 * are built in onViewCreated by initDialogs and are then used without null checks by render and
 * onDestroy, so initDialogs must run first.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.api.error.BlinkerError;
import com.prilelin.api.models.BankAccount;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.dialog.BaseDialog;
import com.prilelin.ui.widgets.dialog.FullscreenDialog;
import com.prilelin.util.InputLayoutUtils;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.support.design.widget.RxTabLayout;
import com.jakewharton.rxbinding2.support.design.widget.TabLayoutSelectionEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BankSetupMicrodepositsFragment extends MviFragment<BankSetupMicrodepositsMVI.ViewIntent, BankSetupMicrodepositsMVI.ViewState> {

    /**
     * Exposes the TAG and the factory; the static getTAG and newInstance below forward to it.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG;
    /**
     * Set in the constructor to the screen layout and returned by getLayoutRes.
     */
    private final int layoutRes;
    /**
     * Last account type that renderAccountType applied to the tab. It starts null and lets the tab
     * be touched only when the state's type changes.
     */
    private BankAccount.Type currentAccountType;
    /**
     * The four dialog fields are assigned in initDialogs and shown or dismissed only through
     * renderShowDialog, so their visibility follows the state.
     */
    private MaterialDialog helpDialogRoutingNumber;
    private MaterialDialog helpDialogAccountNumber;
    private BaseDialog microdepositsSuccessDialog;
    private MaterialDialog internetRelatedDialog;
    /**
     * Injected view model returned by getViewModel; setViewModel can replace it.
     */
    @Inject
    public MviViewModel<BankSetupMicrodepositsMVI.ViewIntent, BankSetupMicrodepositsMVI.ViewState> viewModel;
    /**
     * The three relays are fed from dialog callbacks and from renderDialogs, and merged in
     * getIntents. A PublishRelay delivers only to current subscribers, so values pushed before
     * subscription are dropped.
     */
    private final PublishRelay<BankSetupMicrodepositsMVI.ViewIntent.DismissDialog> dismissDialogRelay;
    private final PublishRelay<BankSetupMicrodepositsMVI.ViewIntent.ExitFlow> exitFlowRelay;
    private final PublishRelay<BankSetupMicrodepositsMVI.ViewIntent.MicrodepositsSuccess> microdepositsSuccessRelay;

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return BankSetupMicrodepositsFragment.TAG;
        }

        public final BankSetupMicrodepositsFragment newInstance() {
            return new BankSetupMicrodepositsFragment();
        }
    }

    public static final String getTAG() {
        return TAG;
    }

    public static final BankSetupMicrodepositsFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void render(BankSetupMicrodepositsMVI.ViewState viewState) {
        renderAccountType(viewState);
        renderRoutingField(viewState);
        renderAccountField(viewState);
        renderConfirmAccountField(viewState);
        renderErrorStates(viewState);
        renderDialogs(viewState);
    }

    /**
     * Handles three independent dialog groups: the help dialogs, the shared internet dialog and
     * the success dialog.
     */
    private final void renderDialogs(BankSetupMicrodepositsMVI.ViewState viewState) {
        // Render Help Dialogs
        if (viewState.getHelpDialog() == null) {
            renderShowDialog(this.helpDialogRoutingNumber, false);
            renderShowDialog(this.helpDialogAccountNumber, false);
        } else {
            // Only the dialog named by the state is shown; the other help dialog is left as it is.
            switch (viewState.getHelpDialog()) {
                case RoutingHelp:
                    renderShowDialog(this.helpDialogRoutingNumber, true);
                    break;
                case AccountHelp:
                    renderShowDialog(this.helpDialogAccountNumber, true);
                    break;
                default:
                    break;
            }
        }

        // Render Internet Dialog
        BankSetupMicrodepositsMVI.ViewState.InternetDialog internetDialog = viewState.getInternetDialog();
        // NoInternet is a singleton compared by equality, while ApiProblem is matched by type
        // because it carries an error. Any other non-null value leaves the dialog unchanged.
        if (Intrinsics.areEqual(internetDialog, BankSetupMicrodepositsMVI.ViewState.InternetDialog.NoInternet.INSTANCE)) {
            // One dialog serves both cases, so its title and text are reset before every show.
            configureInternetDialogForNoInternet();
            renderShowDialog(this.internetRelatedDialog, true);
        } else if (internetDialog instanceof BankSetupMicrodepositsMVI.ViewState.InternetDialog.ApiProblem) {
            configureInternetDialogForApiIssue((BankSetupMicrodepositsMVI.ViewState.InternetDialog.ApiProblem) viewState.getInternetDialog());
            renderShowDialog(this.internetRelatedDialog, true);
        } else if (internetDialog == null) {
            renderShowDialog(this.internetRelatedDialog, false);
        }

        // Render Success Dialog
        if (viewState.getMicrodepositsSuccessDialogShown()) {
            if (!this.microdepositsSuccessDialog.isShowing()) {
                this.microdepositsSuccessRelay.accept(BankSetupMicrodepositsMVI.ViewIntent.MicrodepositsSuccess.INSTANCE);
            }
            renderShowDialog(this.microdepositsSuccessDialog, true);
        } else {
            renderShowDialog(this.microdepositsSuccessDialog, false);
        }
    }

    /**
     * Takes Object because MaterialDialog and BaseDialog are handled separately. It calls show or
     * dismiss only when the current visibility differs from the wanted one; null and other types
     * are ignored.
     */
    private final void renderShowDialog(Object showableDialog, boolean isShowing) {
        if (showableDialog instanceof MaterialDialog) {
            MaterialDialog showable = (MaterialDialog) showableDialog;
            if (showable.isShowing() && !isShowing) {
                showable.dismiss();
            } else if (isShowing && !showable.isShowing()) {
                showable.show();
            }
        } else if (showableDialog instanceof BaseDialog) {
            BaseDialog showable = (BaseDialog) showableDialog;
            if (showable.isShowing() && !isShowing) {
                showable.dismiss();
            } else if (isShowing && !showable.isShowing()) {
                showable.show();
            }
        }
    }

    /**
     * The title is fixed and the text comes from the BlinkerError message; a null error or null
     * message gives empty text.
     */
    public final void configureInternetDialogForApiIssue(BankSetupMicrodepositsMVI.ViewState.InternetDialog.ApiProblem apiProblem) {
        this.internetRelatedDialog.setTitle(R.string.error_something_went_wrong);
        MaterialDialog materialDialog = this.internetRelatedDialog;
        BlinkerError blinkerError = apiProblem.getBlinkerError();
        String message;
        if (blinkerError == null || (message = blinkerError.getMessage()) == null) {
            message = "";
        }
        materialDialog.setContent(message);
    }

    public final void configureInternetDialogForNoInternet() {
        this.internetRelatedDialog.setTitle(R.string.no_connection_dialog_title);
        this.internetRelatedDialog.setContent(R.string.no_connection_dialog_text);
    }

    /**
     * For each field with its error flag set, the first failing rule is shown; if all rules pass,
     * the label is left as it is. With the flag off, the text is cleared and the layout's error
     * area is disabled.
     */
    private final void renderErrorStates(BankSetupMicrodepositsMVI.ViewState viewState) {
        if (viewState.getErrorShownAccountNumber()) {
            // The account field has only a completeness rule.
            if (!viewState.isAccountNumberComplete()) {
                TextInputEditText accountEntry = (TextInputEditText) getView().findViewById(R.id.accountEntry);
                EditText accountField = accountEntry;
                String errorMessage = getString(R.string.account_number_incomplete_error);
                InputLayoutUtils.showInputError(accountField, errorMessage);
            }
        } else {
            TextInputEditText accountEntry = (TextInputEditText) getView().findViewById(R.id.accountEntry);
            InputLayoutUtils.showInputError(accountEntry, "");
            TextInputLayout accountEntryInputLayout = (TextInputLayout) getView().findViewById(R.id.accountEntryInputLayout);
            accountEntryInputLayout.setErrorEnabled(false);
        }
        if (viewState.getErrorShownRoutingNumber()) {
            // For routing, incompleteness is checked before verification, so a short number shows
            // the incomplete message, never the invalid one.
            if (!viewState.isRoutingNumberComplete()) {
                TextInputEditText routingEntry = (TextInputEditText) getView().findViewById(R.id.routingEntry);
                EditText routingField = routingEntry;
                String errorMessage = getString(R.string.routing_number_incomplete_error);
                InputLayoutUtils.showInputError(routingField, errorMessage);
            } else if (!viewState.isRoutingNumberVerified()) {
                TextInputEditText routingEntry = (TextInputEditText) getView().findViewById(R.id.routingEntry);
                EditText routingField = routingEntry;
                String errorMessage = getString(R.string.routing_number_invalid_error);
                InputLayoutUtils.showInputError(routingField, errorMessage);
            }
        } else {
            TextInputEditText routingEntry = (TextInputEditText) getView().findViewById(R.id.routingEntry);
            InputLayoutUtils.showInputError(routingEntry, "");
            TextInputLayout routingEntryInputLayout = (TextInputLayout) getView().findViewById(R.id.routingEntryInputLayout);
            routingEntryInputLayout.setErrorEnabled(false);
        }
        if (viewState.getErrorShownAccountNumberConfirmation()) {
            if (!viewState.isAccountNumberConfirmationComplete()) {
                TextInputEditText confirmAccountEntry = (TextInputEditText) getView().findViewById(R.id.confirmAccountEntry);
                EditText confirmAccountField = confirmAccountEntry;
                String errorMessage = getString(R.string.confirm_account_number_incomplete_error);
                InputLayoutUtils.showInputError(confirmAccountField, errorMessage);
            } else if (viewState.isAccountNumberComplete() && !viewState.isAccountConfirmationMatching()) {
                TextInputEditText confirmAccountEntry = (TextInputEditText) getView().findViewById(R.id.confirmAccountEntry);
                EditText confirmAccountField = confirmAccountEntry;
                String errorMessage = getString(R.string.confirm_account_number_matching_error);
                InputLayoutUtils.showInputError(confirmAccountField, errorMessage);
            }
        } else {
            TextInputEditText confirmAccountEntry = (TextInputEditText) getView().findViewById(R.id.confirmAccountEntry);
            InputLayoutUtils.showInputError(confirmAccountEntry, "");
            TextInputLayout confirmAccountEntryInputLayout = (TextInputLayout) getView().findViewById(R.id.confirmAccountEntryInputLayout);
            confirmAccountEntryInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * setText would emit a fresh text change into the intent stream, so text already matching the
     * state is left alone. After a write, the cursor moves to the end of the new text.
     */
    private final void renderConfirmAccountField(BankSetupMicrodepositsMVI.ViewState viewState) {
        TextInputEditText textInputEditText = (TextInputEditText) getView().findViewById(R.id.confirmAccountEntry);
        if (!Intrinsics.areEqual(String.valueOf(textInputEditText.getText()), viewState.getAccountNumberConfirmation())) {
            ((TextInputEditText) getView().findViewById(R.id.confirmAccountEntry)).setText(viewState.getAccountNumberConfirmation());
            ((TextInputEditText) getView().findViewById(R.id.confirmAccountEntry)).setSelection(viewState.getAccountNumberConfirmation().length());
        }
    }

    /**
     * Same compare-then-set rule as the confirmation field, with the cursor placed at the end.
     */
    private final void renderAccountField(BankSetupMicrodepositsMVI.ViewState viewState) {
        TextInputEditText textInputEditText = (TextInputEditText) getView().findViewById(R.id.accountEntry);
        if (!Intrinsics.areEqual(String.valueOf(textInputEditText.getText()), viewState.getAccountNumber())) {
            ((TextInputEditText) getView().findViewById(R.id.accountEntry)).setText(viewState.getAccountNumber());
            ((TextInputEditText) getView().findViewById(R.id.accountEntry)).setSelection(viewState.getAccountNumber().length());
        }
    }

    /**
     * Same compare-then-set rule for the routing field, with the cursor placed at the end.
     */
    private final void renderRoutingField(BankSetupMicrodepositsMVI.ViewState viewState) {
        TextInputEditText textInputEditText = (TextInputEditText) getView().findViewById(R.id.routingEntry);
        if (!Intrinsics.areEqual(String.valueOf(textInputEditText.getText()), viewState.getRoutingNumber())) {
            ((TextInputEditText) getView().findViewById(R.id.routingEntry)).setText(viewState.getRoutingNumber());
            ((TextInputEditText) getView().findViewById(R.id.routingEntry)).setSelection(viewState.getRoutingNumber().length());
        }
    }

    /**
     * Savings selects tab 1; null and every other type fall through to tab 0. For example, a
     * change from null to Savings on tab 0 selects tab 1, which emits a selection event back
     * through tabViewSelectionChanged.
     */
    private final void renderAccountType(BankSetupMicrodepositsMVI.ViewState viewState) {
        if (this.currentAccountType != viewState.getAccountType()) {
            this.currentAccountType = viewState.getAccountType();
            if (this.currentAccountType != null) {
                switch (this.currentAccountType) {
                    case Savings:
                        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tab_layout);
                        // A tab already selected is not reselected, and a missing tab (getTabAt
                        // returns null) is skipped.
                        if (tabLayout.getSelectedTabPosition() != 1) {
                            TabLayout.Tab savingsTab = ((TabLayout) getView().findViewById(R.id.tab_layout)).getTabAt(1);
                            if (savingsTab != null) {
                                savingsTab.select();
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        break;
                }
            }
            // Any account type other than savings selects the checking tab
            TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tab_layout);
            if (tabLayout.getSelectedTabPosition() != 0) {
                TabLayout.Tab checkingTab = ((TabLayout) getView().findViewById(R.id.tab_layout)).getTabAt(0);
                if (checkingTab != null) {
                    checkingTab.select();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        this.helpDialogAccountNumber.dismiss();
        this.helpDialogRoutingNumber.dismiss();
        this.internetRelatedDialog.dismiss();
        this.microdepositsSuccessDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public MviViewModel<BankSetupMicrodepositsMVI.ViewIntent, BankSetupMicrodepositsMVI.ViewState> getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(MviViewModel<BankSetupMicrodepositsMVI.ViewIntent, BankSetupMicrodepositsMVI.ViewState> mviViewModel) {
        this.viewModel = mviViewModel;
    }

    @Override
    public Observable<BankSetupMicrodepositsMVI.ViewIntent> getIntents() {
        return Observable.mergeArray(tabViewSelectionChanged(), routingNumberTextChanged(), accountNumberTextChanged(), accountNumberConfirmationTextChanged(), submitClicked(), routingHelpDialogButtonOpened(), accountHelpDialogButtonOpened(), this.dismissDialogRelay, this.exitFlowRelay, this.microdepositsSuccessRelay);
    }

    /**
     * Each click becomes Unit and then the singleton ShowRoutingHelpDialog intent.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> routingHelpDialogButtonOpened() {
        ImageView routingHelpButton = (ImageView) getView().findViewById(R.id.routingHelpButton);
        Observable clicks = RxView.clicks(routingHelpButton).map((Function) AnyToUnit.INSTANCE);
        return clicks.map(ShowRoutingHelpDialogMapper.INSTANCE);
    }

    /**
     * Same click-to-intent chain, ending in the ShowAccountHelpDialog singleton.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> accountHelpDialogButtonOpened() {
        ImageView accountHelpButton = (ImageView) getView().findViewById(R.id.accountHelpButton);
        Observable clicks = RxView.clicks(accountHelpButton).map((Function) AnyToUnit.INSTANCE);
        return clicks.map(ShowAccountHelpDialogMapper.INSTANCE);
    }

    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> tabViewSelectionChanged() {
        // selectionEvents emits the current selection on subscribe; skip(1) drops it so
        // subscribing sends no tab intent. debounce(50 ms) then keeps only the last of selections
        // arriving within 50 ms of each other, and each position maps to a checking or savings
        // intent.
        TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tab_layout);
        Observable<TabLayoutSelectionEvent> selectionEvents = RxTabLayout.selectionEvents(tabLayout);
        Observable<Integer> tabPositions = selectionEvents.skip(1).debounce(50, TimeUnit.MILLISECONDS).map(TabPositionMapper.INSTANCE);
        Function tabViewIntentMapper = TabViewIntentMapper.INSTANCE;
        Observable tabIntents = tabPositions.map(tabViewIntentMapper);
        return tabIntents;
    }

    /**
     * textChanges emits the current text on subscribe, and skip(1) drops it. debounce(50 ms)
     * passes text only after 50 ms without change, so typing 1, 2, 3 rapidly sends just "123". The
     * emitted CharSequence is copied to a String before becoming an intent.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> routingNumberTextChanged() {
        TextInputEditText routingEntry = (TextInputEditText) getView().findViewById(R.id.routingEntry);
        InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(routingEntry);
        Observable settledText = textChanges.skip(1).debounce(50, TimeUnit.MILLISECONDS);
        Function1 routingNumberToString = RoutingNumberToString.INSTANCE;
        Observable intentObservable = settledText.map(new Function1ToFunction(routingNumberToString)).map(RoutingNumberChangedMapper.INSTANCE);
        return intentObservable;
    }

    /**
     * Same skip, debounce and String-snapshot chain as the routing field, ending in
     * AccountNumberChanged.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> accountNumberTextChanged() {
        TextInputEditText accountEntry = (TextInputEditText) getView().findViewById(R.id.accountEntry);
        InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(accountEntry);
        Observable settledText = textChanges.skip(1).debounce(50, TimeUnit.MILLISECONDS);
        Function1 accountNumberToString = AccountNumberToString.INSTANCE;
        Observable intentObservable = settledText.map(new Function1ToFunction(accountNumberToString)).map(AccountNumberChangedMapper.INSTANCE);
        return intentObservable;
    }

    /**
     * Same chain again, ending in AccountNumberConfirmationChanged.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> accountNumberConfirmationTextChanged() {
        TextInputEditText confirmAccountEntry = (TextInputEditText) getView().findViewById(R.id.confirmAccountEntry);
        InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(confirmAccountEntry);
        Observable settledText = textChanges.skip(1).debounce(50, TimeUnit.MILLISECONDS);
        Function1 accountNumberConfirmationToString = AccountNumberConfirmationToString.INSTANCE;
        Observable intentObservable = settledText.map(new Function1ToFunction(accountNumberConfirmationToString)).map(AccountNumberConfirmationChangedMapper.INSTANCE);
        return intentObservable;
    }

    /**
     * Each submit click becomes the SubmitButtonClicked singleton.
     */
    private final Observable<BankSetupMicrodepositsMVI.ViewIntent> submitClicked() {
        MainCTA submitButton = (MainCTA) getView().findViewById(R.id.submitButton);
        Observable clicks = RxView.clicks(submitButton).map((Function) AnyToUnit.INSTANCE);
        return clicks.map(SubmitButtonClickedMapper.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialogs();
    }

    /**
     * Every MaterialDialog pushes DismissDialog from both its positive button and its cancel
     * listener, so the view model learns of a close either way. The two help dialogs share one
     * custom layout and differ only in title. The internet dialog gets its title and text later,
     * from the configure methods.
     */
    public final void initDialogs() {
        Context context = getContext();
        MaterialDialog internetDialog = new MaterialDialog.Builder(context).positiveText(R.string.retry).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelable(true).build();
        this.internetRelatedDialog = internetDialog;
        Context routingHelpContext = getContext();
        MaterialDialog routingHelpDialog = new MaterialDialog.Builder(routingHelpContext).title(R.string.bank_account_routing_title).customView(R.layout.dialog_bank_account_routing, false).positiveText(R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelable(true).build();
        this.helpDialogRoutingNumber = routingHelpDialog;
        Context accountHelpContext = getContext();
        MaterialDialog accountHelpDialog = new MaterialDialog.Builder(accountHelpContext).title(R.string.bank_account_account_title).customView(R.layout.dialog_bank_account_routing, false).positiveText(R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                BankSetupMicrodepositsFragment.this.pushDialogDismissedIntent();
            }
        }).cancelable(true).build();
        this.helpDialogAccountNumber = accountHelpDialog;
        Context successDialogContext = getContext();
        // The success dialog takes parallel lists; each list here holds one item.
        List icons = CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_piggy_bank));
        List titles = CollectionsKt.listOf(getString(R.string.verify_bank_via_micro_deposits_title));
        List contents = CollectionsKt.listOf(getString(R.string.verify_bank_via_micro_deposits_content));
        String okText = getString(R.string.ok);
        // Both callbacks push ExitFlow, so either action the dialog reports ends the flow the same
        // way.
        Function0<Unit> firstExitFlowCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BankSetupMicrodepositsFragment.this.pushExitFlowIntent();
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> secondExitFlowCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BankSetupMicrodepositsFragment.this.pushExitFlowIntent();
                return Unit.INSTANCE;
            }
        };
        this.microdepositsSuccessDialog = new FullscreenDialog(successDialogContext, icons, null, null, titles, null, contents, null, null, null, okText, firstExitFlowCallback, secondExitFlowCallback, false, 940, null);
    }

    /**
     * DismissDialog is pushed by all four callbacks on the three MaterialDialogs.
     */
    private final void pushDialogDismissedIntent() {
        this.dismissDialogRelay.accept(BankSetupMicrodepositsMVI.ViewIntent.DismissDialog.INSTANCE);
    }

    private final void pushExitFlowIntent() {
        this.exitFlowRelay.accept(BankSetupMicrodepositsMVI.ViewIntent.ExitFlow.INSTANCE);
    }

    static {
        // TAG is the class's simple name, computed once when the class loads.
        String simpleName = BankSetupMicrodepositsFragment.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * The relays are created here rather than in onViewCreated, so they exist before getIntents
     * merges them.
     */
    public BankSetupMicrodepositsFragment() {
        PublishRelay dismissRelay = PublishRelay.create();
        this.dismissDialogRelay = dismissRelay;
        PublishRelay exitRelay = PublishRelay.create();
        this.exitFlowRelay = exitRelay;
        PublishRelay successRelay = PublishRelay.create();
        this.microdepositsSuccessRelay = successRelay;
        this.layoutRes = R.layout.fragment_bank_setup_microdeposits;
    }
}
