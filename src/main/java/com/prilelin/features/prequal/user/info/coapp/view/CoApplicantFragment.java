/*
 * Collects a co-applicant's name, birth date, phone, email, income, monthly housing expense and
 * address, and runs them through an MVI loop. Every input widget and button becomes a stream of
 * CoApplicantIntent objects, which getIntents merges into one stream. render takes LCState values
 * and draws either a loading layout or the content, which includes field values, error texts, the
 * submit button's loading state and a dialog offering to copy an address. Four relays connect
 * plain callback listeners to that stream: the address view, the annual/monthly toggle, the back
 * key and the dialog buttons. The address and toggle listeners are attached in onStart and removed
 * in onStop, so they only feed intents while the fragment is started.
 */
package com.prilelin.features.prequal.user.info.coapp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ScrollView;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.prequal.OnBackPressed;
import com.prilelin.features.prequal.user.info.addressinput.AddressForm;
import com.prilelin.features.prequal.user.info.addressinput.AddressInputView;
import com.prilelin.features.prequal.user.info.models.IncomeForm;
import com.prilelin.features.prequal.user.info.models.IncomeFrequency;
import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.rxui.input.InputObservablesKt;
import com.prilelin.ui.widgets.button.LeftRightToggle;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay;
import com.prilelin.ui.widgets.dialog.BaseDialog;
import com.prilelin.ui.widgets.dialog.SimpleDialog;
import com.prilelin.ui.widgets.input.BlinkerDollarAmountEditText;
import com.prilelin.ui.widgets.input.BlinkerEmailEditText;
import com.prilelin.ui.widgets.input.BlinkerMonthDayYearEditText;
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText;
import com.prilelin.ui.widgets.input.BlinkerSingleLineEditText;
import com.prilelin.ui.widgets.input.FormattedTextInput;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;
import com.prilelin.ui.widgets.input.datefield.TextEventListener.TextChangedEvent;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Fragment to gather co-applicant info.
 */
public final class CoApplicantFragment
        extends MviFragment<CoApplicantIntent, LCState<CoAppInfoContent>>
        implements LifecycleTarget, OnBackPressed {

    /**
     * Set once in the constructor to fragment_co_app_input and returned unchanged by getLayoutRes.
     */
    private final int layoutRes;
    /**
     * PublishRelay never completes or errors and forwards a value only to subscribers present when
     * accept is called. A value accepted while nothing subscribes to getIntents is lost, not
     * buffered.
     */
    private final PublishRelay<CoApplicantIntent.AddressUpdated> addressInputUpdateRelay;
    private final PublishRelay<CoApplicantIntent.IncomeFrequencySelected> incomeFrequencyRelay;
    /**
     * Fed only by onBackPressed, one BackClicked per back press.
     */
    private final PublishRelay<CoApplicantIntent.BackClicked> backClicksRelay;
    /**
     * Carries the copy-address dialog answer: true from the confirm button, false from the decline
     * button.
     */
    private final PublishRelay<CoApplicantIntent.AutoFillAddressDialogDismissed> dialogResponses;

    /**
     * The dialog currently on screen, or null when none is held. renderDialog uses it to show the
     * dialog once across repeated Showing states and to dismiss it when the state changes.
     */
    private BaseDialog mergeAddressDialog;

    /**
     * Public so it can be field-injected. setViewModel offers the same assignment, and the field
     * stays null until one of them runs.
     */
    @Inject
    public MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> viewModel;

    public static final String TAG = "CoApplicantFragment";

    /**
     * Single shared instance, reached as CoApplicantFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * The relays are created once per fragment instance. Every subscription to getIntents
     * therefore shares the same four relays, while the text and click streams are rebuilt on each
     * call.
     */
    public CoApplicantFragment() {
        addressInputUpdateRelay = PublishRelay.create();
        incomeFrequencyRelay = PublishRelay.create();
        backClicksRelay = PublishRelay.create();
        dialogResponses = PublishRelay.create();
        layoutRes = R.layout.fragment_co_app_input;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public Observable<CoApplicantIntent> getIntents() {
        // The view-based sources call getView() when built, so this must run only after the view
        // exists. debounce with a TimeUnit uses RxJava's computation scheduler, so text intents
        // arrive off the main thread. Relay and click intents are emitted on the thread that
        // raised them.
        return Observable.mergeArray(firstNameUpdates(),
                                     lastNameUpdates(),
                                     dobUpdates(),
                                     phoneNumberUpdates(),
                                     incomeUpdates(),
                                     monthlyHousingExpenseUpdates(),
                                     emailUpdates(),
                                     addressInputUpdateRelay,
                                     incomeFrequencyRelay,
                                     backClicksRelay,
                                     submitClicks(),
                                     dialogResponses);
    }

    @Override
    public MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> getViewModel() {
        // Returns the injected or set model as-is, with no null check.
        MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> viewModel =
                this.viewModel;
        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<CoApplicantIntent,
            LCState<CoAppInfoContent>>
            viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is an AppCompatActivity and throws ClassCastException
        // otherwise. A null activity or a missing support action bar leaves the title unchanged.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.co_applicant_title));
        }
    }

    @Override
    public void render(LCState<CoAppInfoContent> viewState) {
        // Only Loading and Content are drawn. Any other LCState subtype, or a null state
        // (instanceof is false for null), reaches the else branch and throws.
        if (viewState instanceof LCState.Loading) {
            renderLoading();
        } else if (viewState instanceof LCState.Content) {
            renderContent(((LCState.Content<CoAppInfoContent>) viewState).getData());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached on every start. Each call replaces the previous listener, so
        // repeated start/stop cycles do not stack callbacks.
        initAddressUpdates();
        initIncomeFrequencyUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting the listeners to null stops the views from calling the anonymous listeners,
        // which hold a reference to this fragment, while it is stopped.
        stopAddressUpdates();
        stopIncomeFrequencyUpdates();
    }


    @Override
    public boolean onBackPressed() {
        // Always returns true, so the press is consumed here. What happens next is left to the
        // view model through the BackClicked intent.
        backClicksRelay.accept(CoApplicantIntent.BackClicked.INSTANCE);
        return true;
    }

    private Observable<CoApplicantIntent.FirstNameUpdated> firstNameUpdates() {
        BlinkerSingleLineEditText firstNameEditText =
                getView().findViewById(R.id.firstNameEditText);
        // debounce keeps only the latest event after 250 ms without a new one. Typing "Ann" in
        // quick succession yields a single FirstNameUpdated("Ann") instead of three intents.
        return InputObservablesKt.observeUserTextChanges(firstNameEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<TextChangedEvent, CoApplicantIntent.FirstNameUpdated>() {
                    @Override
                    public CoApplicantIntent.FirstNameUpdated apply(TextChangedEvent it) {
                        return new CoApplicantIntent.FirstNameUpdated(it.getText());
                    }
                });
    }

    private Observable<CoApplicantIntent.LastNameUpdated> lastNameUpdates() {
        BlinkerSingleLineEditText lastNameEditText =
                getView().findViewById(R.id.lastNameEditText);
        return InputObservablesKt.observeUserTextChanges(lastNameEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<TextChangedEvent, CoApplicantIntent.LastNameUpdated>() {
                    @Override
                    public CoApplicantIntent.LastNameUpdated apply(TextChangedEvent it) {
                        return new CoApplicantIntent.LastNameUpdated(it.getText());
                    }
                });
    }

    private Observable<CoApplicantIntent.DOBUpdated> dobUpdates() {
        BlinkerMonthDayYearEditText dobEditText =
                getView().findViewById(R.id.dobEditText);
        // The date field uses the text event, so the intent holds the text exactly as it was
        // typed.
        return InputObservablesKt.observeUserTextChanges(dobEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<TextChangedEvent, CoApplicantIntent.DOBUpdated>() {
                    @Override
                    public CoApplicantIntent.DOBUpdated apply(TextChangedEvent it) {
                        return new CoApplicantIntent.DOBUpdated(it.getText());
                    }
                });
    }

    private Observable<CoApplicantIntent.PhoneNumberUpdated> phoneNumberUpdates() {
        BlinkerPhoneEditText phoneNumberEditText =
                getView().findViewById(R.id.phoneNumberEditText);
        // The phone field uses the formatted-input stream and sends getFormatted(), so the intent
        // carries the widget's formatted text rather than the raw keystrokes.
        return InputObservablesKt.observeUserInputEvents(phoneNumberEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<FormattedTextChangedEvent,
                        CoApplicantIntent.PhoneNumberUpdated>() {
                    @Override
                    public CoApplicantIntent.PhoneNumberUpdated apply
                            (FormattedTextChangedEvent it) {
                        return new CoApplicantIntent.PhoneNumberUpdated(it.getFormatted());
                    }
                });
    }

    private Observable<CoApplicantIntent.IncomeUpdated> incomeUpdates() {
        BlinkerDollarAmountEditText incomeEditText =
                getView().findViewById(R.id.incomeEditText);
        // Same as phone: the intent holds the dollar field's formatted value. The current
        // annual/monthly choice travels separately through incomeFrequencyRelay.
        return InputObservablesKt.observeUserInputEvents(incomeEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<FormattedTextChangedEvent, CoApplicantIntent.IncomeUpdated>() {
                    @Override
                    public CoApplicantIntent.IncomeUpdated apply(FormattedTextChangedEvent
                                                                         it) {
                        return new CoApplicantIntent.IncomeUpdated(it.getFormatted());
                    }
                });
    }

    private Observable<CoApplicantIntent.EmailUpdated> emailUpdates() {
        BlinkerEmailEditText emailEditText =
                getView().findViewById(R.id.emailEditText);
        // Built the same way as the name streams: a 250 ms debounce, then the plain text.
        return InputObservablesKt.observeUserTextChanges(emailEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<TextChangedEvent, CoApplicantIntent.EmailUpdated>() {
                    @Override
                    public CoApplicantIntent.EmailUpdated apply(TextChangedEvent it) {
                        return new CoApplicantIntent.EmailUpdated(it.getText());
                    }
                });
    }

    private Observable<CoApplicantIntent.MonthlyHousingExpenseUpdated> monthlyHousingExpenseUpdates() {
        BlinkerDollarAmountEditText monthlyHousingExpenseEditText =
                getView().findViewById(R.id.monthlyHousingExpenseEditText);
        // Debounced like the other fields and carries the formatted dollar text.
        return InputObservablesKt.observeUserInputEvents(monthlyHousingExpenseEditText)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(new Function<FormattedTextChangedEvent,
                        CoApplicantIntent.MonthlyHousingExpenseUpdated>() {
                    @Override
                    public CoApplicantIntent.MonthlyHousingExpenseUpdated apply(
                            FormattedTextChangedEvent it) {
                        return new CoApplicantIntent.MonthlyHousingExpenseUpdated(it.getFormatted());
                    }
                });
    }

    private void initAddressUpdates() {
        // The listener accepts on the thread that calls onAddressChanged.
        AddressInputView addressInputs = getView().findViewById(R.id.addressInputs);
        addressInputs.setOnAddressChangedListener(new AddressInputView.OnAddressChangedListener() {
            @Override
            public void onAddressChanged(AddressForm addressForm, boolean byUser) {
                // Only callbacks with byUser set to true become AddressUpdated intents; the rest are
                // dropped.
                if (byUser) {
                    CoApplicantIntent.AddressUpdated addressUpdate =
                            new CoApplicantIntent.AddressUpdated(addressForm);
                    addressInputUpdateRelay.accept(addressUpdate);
                }
            }
        });

    }

    private void stopAddressUpdates() {
        AddressInputView addressInputs = getView().findViewById(R.id.addressInputs);
        addressInputs.setOnAddressChangedListener(null);
    }

    private void initIncomeFrequencyUpdates() {
        LeftRightToggle annualMonthlyToggle = getView().findViewById(R.id.annualMonthlyToggle);
        // One callback both updates the income hint and, when the user made the choice, reports
        // the frequency. Both outcomes depend on the same side value.
        annualMonthlyToggle.setOnSelectionListener(new LeftRightToggle.OnSelectionListener() {
            @Override
            public void onSelection(LeftRightToggle.Side side, boolean userInitiated) {
                IncomeFrequency incomeFrequency;
                // Left maps to Annual and Right to Monthly. renderIncomeForm applies the reverse
                // mapping, so the two must change together or the toggle and the reported
                // frequency will disagree.
                switch(side) {
                    case Left:
                        incomeFrequency = IncomeFrequency.Annual;
                        break;
                    case Right:
                        incomeFrequency = IncomeFrequency.Monthly;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String hint;
                // The hint uses the same Left/Right split, so the income field's label always
                // matches the frequency chosen above.
                switch(side) {
                    case Left:
                        hint = getString(R.string.individual_annual_income);
                        break;
                    case Right:
                        hint = getString(R.string.individual_monthly_income);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                BlinkerDollarAmountEditText incomeEditText =
                        getView().findViewById(R.id.incomeEditText);
                // The hint follows the toggle on every callback, even when userInitiated is false and no
                // intent is sent.
                incomeEditText.setHint(hint);

                // Only a callback with userInitiated true is reported as a frequency selection.
                if (userInitiated) {
                    incomeFrequencyRelay.accept(
                            new CoApplicantIntent.IncomeFrequencySelected(incomeFrequency));
                }
            }
        });
    }

    private void stopIncomeFrequencyUpdates() {
        LeftRightToggle annualMonthlyToggle = getView().findViewById(R.id.annualMonthlyToggle);
        annualMonthlyToggle.setOnSelectionListener(null);
    }

    /**
     * Taps are not debounced or throttled, so each click on the submit button becomes a separate
     * SubmitClicked intent, including rapid repeated taps.
     */
    private Observable<CoApplicantIntent.SubmitClicked> submitClicks() {
        LoadingCTA submitButton = getView().findViewById(R.id.submitButton);
        return RxView.clicks(submitButton)
                .map(AnyToUnit.INSTANCE)
                .map(new Function<Unit, CoApplicantIntent.SubmitClicked>() {
                    @Override
                    public CoApplicantIntent.SubmitClicked apply(Unit unit) {
                        return CoApplicantIntent.SubmitClicked.INSTANCE;
                    }
                });
    }

    /**
     * While loading, the form and the submit button are removed from layout (GONE) and only the
     * overlay shows. renderContent reverses all three.
     */
    private void renderLoading() {
        AnimatedLoadingOverlay spinner = getView().findViewById(R.id.loadingView);
        spinner.setVisibility(View.VISIBLE);

        ScrollView contentScrollView = getView().findViewById(R.id.contentScrollView);
        contentScrollView.setVisibility(View.GONE);

        LoadingCTA submitButton = getView().findViewById(R.id.submitButton);
        submitButton.setVisibility(View.GONE);
    }

    private void renderContent(CoAppInfoContent coAppInfoContent) {
        AnimatedLoadingOverlay spinner = getView().findViewById(R.id.loadingView);
        spinner.setVisibility(View.GONE);

        ScrollView contentScrollView = getView().findViewById(R.id.contentScrollView);
        contentScrollView.setVisibility(View.VISIBLE);

        LoadingCTA submitButton = getView().findViewById(R.id.submitButton);
        submitButton.setVisibility(View.VISIBLE);
        // The button stays visible while a submission runs and only switches to its loading look,
        // driven by isSubmitting.
        submitButton.setLoading(coAppInfoContent.isSubmitting());

        // The dialog is handled before the fields, so a Showing state opens the dialog in the same
        // pass that writes the field values behind it.
        renderDialog(coAppInfoContent.getAddressDialogState());

        // Values are written before errors, so each field holds its current text when its error is
        // set.
        renderInputs(coAppInfoContent.getInputs());
        renderErrors(coAppInfoContent.getErrors());
    }

    private void renderDialog(CoAppInfoContent.AddressDialog addressDialog) {
        // A dialog is built and shown only when none is held; the held one is dismissed and
        // released when the state stops showing it.
        if (addressDialog instanceof CoAppInfoContent.AddressDialog.Showing) {
            // Trace: Showing, Showing, then another state. The first render builds and shows a
            // dialog. The second sees a held dialog and does nothing. The third dismisses it and
            // sets the field to null, so a later Showing builds a new one.
            if (mergeAddressDialog == null) {
                initAddressDialog(addressDialog);
                mergeAddressDialog.show();
            }
        } else if (mergeAddressDialog != null) {
            mergeAddressDialog.dismiss();
            mergeAddressDialog = null;
        }
    }

    /**
     * Every Content render rewrites every field from the state, so the state, not the widget,
     * decides what each field shows.
     */
    private void renderInputs(CoAppInfoContent.Inputs inputs) {
        BlinkerSingleLineEditText firstNameEditText =
                getView().findViewById(R.id.firstNameEditText);
        firstNameEditText.setText(inputs.getLegalFirstName());

        BlinkerSingleLineEditText lastNameEditText =
                getView().findViewById(R.id.lastNameEditText);
        lastNameEditText.setText(inputs.getLegalLastName());

        BlinkerPhoneEditText phoneNumberEditText = getView().findViewById(R.id.phoneNumberEditText);
        phoneNumberEditText.setText(inputs.getPhoneNumber());

        BlinkerMonthDayYearEditText dobEditText = getView().findViewById(R.id.dobEditText);
        dobEditText.setText(inputs.getDob());

        AddressInputView addressInputs = getView().findViewById(R.id.addressInputs);
        // The address is set through the address view's form setter, not as text.
        addressInputs.setAddressForm(inputs.getAddressForm());

        // The income value and the toggle position are written together from one IncomeForm.
        renderIncomeForm(inputs.getIncomeForm());

        BlinkerEmailEditText emailEditText = getView().findViewById(R.id.emailEditText);
        emailEditText.setText(inputs.getEmail());

        BlinkerDollarAmountEditText monthlyHousingExpenseEditText =
                getView().findViewById(R.id.monthlyHousingExpenseEditText);
        monthlyHousingExpenseEditText.setText(inputs.getMonthlyHousingExpense());
    }

    private void renderIncomeForm(IncomeForm incomeForm) {
        LeftRightToggle annualMonthlyToggle = getView().findViewById(R.id.annualMonthlyToggle);
        IncomeFrequency frequency = incomeForm.getFrequency();
        LeftRightToggle.Side side;
        switch(frequency) {
            case Annual:
                side = LeftRightToggle.Side.Left;
                break;
            case Monthly:
                side = LeftRightToggle.Side.Right;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Selecting the side can run the toggle's selection listener if it fires on programmatic
        // changes. That listener sends an intent only when userInitiated is true.
        annualMonthlyToggle.setSelection(side);

        BlinkerDollarAmountEditText incomeEditText = getView().findViewById(R.id.incomeEditText);
        incomeEditText.setText(incomeForm.getValue());
    }

    /**
     * Each error flag selects either a message or an empty string. An empty string, never null, is
     * passed when a field has no error.
     */
    private void renderErrors(CoAppInfoContent.Errors errors) {
        BlinkerSingleLineEditText firstNameEditText =
                getView().findViewById(R.id.firstNameEditText);
        firstNameEditText.setError(errors.getLegalFirstName()
                                   ? getString(R.string.error_first_name_empty)
                                   : "");

        BlinkerSingleLineEditText lastNameEditText =
                getView().findViewById(R.id.lastNameEditText);
        lastNameEditText.setError(errors.getLegalLastName()
                                  ? getString(R.string.error_last_name_empty)
                                  : "");

        BlinkerPhoneEditText phoneNumberEditText = getView().findViewById(R.id.phoneNumberEditText);
        phoneNumberEditText.setError(errors.getPhoneNumber()
                                     ? getString(R.string.error_invalid_phone_number)
                                     : "");

        BlinkerMonthDayYearEditText dobEditText = getView().findViewById(R.id.dobEditText);
        // The date and email messages come from the state's own error texts. The other fields use
        // fixed string resources.
        dobEditText.setError(errors.getDob() ? errors.getDobErrorText() : "");

        BlinkerDollarAmountEditText incomeEditText = getView().findViewById(R.id.incomeEditText);
        incomeEditText.setError(errors.getIncome()
                                ? getString(R.string.error_invalid_income)
                                : "");

        BlinkerEmailEditText emailEditText = getView().findViewById(R.id.emailEditText);
        emailEditText.setError(errors.getEmail() ? errors.getEmailErrorText() : "");
    }

    private void initAddressDialog(CoAppInfoContent.AddressDialog addressDialog) {
        // Requires the fragment to be attached. Without a context this throws before any dialog is
        // built.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        // Title, confirm and decline are resource ids passed to SimpleDialog. Only the address
        // body is resolved to a string here.
        Integer titleMessage = R.string.copy_primary_address_title;

        CoAppInfoContent.AddressDialog.Showing showing =
                addressDialog instanceof CoAppInfoContent.AddressDialog.Showing
                    ? (CoAppInfoContent.AddressDialog.Showing) addressDialog
                    : null;
        // renderDialog only passes Showing states, so the empty-string fallback in practice covers
        // a Showing state whose primary address display is null.
        String addressMessage = showing != null ? showing.getPrimaryAddressDisplay() : null;
        if (addressMessage == null) {
            addressMessage = "";
        }

        Integer confirmText = R.string.copy_primary_address_confirmation;
        Integer decline = R.string.copy_primary_address_decline;

        // The buttons only send the answer. The held reference is cleared only by renderDialog,
        // once a later state stops showing the dialog.
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialogResponses.accept(
                        new CoApplicantIntent.AutoFillAddressDialogDismissed(true));
            }
        };

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialogResponses.accept(
                        new CoApplicantIntent.AutoFillAddressDialogDismissed(false));
            }
        };

        // Kotlin default-argument constructor: the mask marks the parameters left at their defaults
        mergeAddressDialog = new SimpleDialog(
                context, titleMessage, null, null, addressMessage,
                confirmText, null, okListener, decline, null, cancelListener,
                null, false, false, false, 27212, null
        );

    }


    /**
     * The private constructor allows only the static Companion field. newInstance returns a new
     * fragment with no arguments bundle.
     */
    public static final class Companion {
        private Companion() {
        }

        public CoApplicantFragment newInstance() {
            return new CoApplicantFragment();
        }
    }
}
