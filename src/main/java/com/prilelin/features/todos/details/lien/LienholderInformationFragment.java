/*
 * Collects a lender's name, phone number, account number and amount owed, and submits them through
 * the injected view model. onCreate reads the transaction type and id and builds the dependency
 * component from them before any view exists. onViewCreated then ties the submit button's enabled
 * state to the validity of all four fields and installs formatters on the phone and amount
 * entries. submit strips formatting from the inputs and runs the view model's Completable under a
 * progress dialog. It keeps the Disposable so onDispose can cancel a submission still in flight.
 */
package com.prilelin.features.todos.details.lien;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.TransactionType;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.util.InputValidator;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.text.NumberFormat;

import javax.inject.Inject;

import rx.Observable;

public class LienholderInformationFragment extends BaseRxFragment {
    @BindView(R.id.lender_name_entry) EditText lenderNameEntry;
    @BindView(R.id.lender_phone_number_entry) EditText lenderPhoneNumberEntry;
    @BindView(R.id.account_number_entry) EditText accountNumberEntry;
    @BindView(R.id.amount_owed_entry) EditText amountOwedEntry;
    @BindView(R.id.submit_button) BaseCtaButton submitButton;
    /**
     * Used as the fragment manager tag by the activity and as the key passed to initComponent.
     */
    public static final String TAG = LienholderInformationFragment.class.getSimpleName();

    // Argument keys
    private static final String KEY_TRANSACTION_ID = "key_transaction_id";
    private static final String KEY_TRANSACTION_TYPE = "key_transaction_type";

    @Inject LienholderInformationViewModel viewModel;
    @Inject AnalyticsTracker analyticsHub;
    @Inject Logger breadcrumber;
    private Disposable disposable;

    public static LienholderInformationFragment newInstance(TransactionType transactionType, int transactionId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TRANSACTION_TYPE, transactionType);
        args.putInt(KEY_TRANSACTION_ID, transactionId);

        LienholderInformationFragment fragment = new LienholderInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getState(savedInstanceState);
        TransactionType transactionType = (TransactionType) args.getSerializable(KEY_TRANSACTION_TYPE);
        int transactionId = args.getInt(KEY_TRANSACTION_ID);
        // Starting with an already disposed placeholder lets onDispose check isDisposed without a
        // null test when nothing was submitted.
        disposable = Disposables.disposed();
        // Injection has to finish here, before onViewCreated and the click handlers use viewModel,
        // analyticsHub and breadcrumber.
        inject(transactionType, transactionId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lienholder_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeValidators();
        initializeEditTexts();
    }

    private void inject(TransactionType type, int transactionId) {
        // initComponent receives the tag and a factory for a subcomponent built from a
        // LienholderInformationModule that holds the type and id. The component it returns then
        // injects this fragment.
        initComponent(TAG, () ->
                ComponentManager.Companion.getInstance().getAppComponent().plus(
                        new LienholderInformationModule(type, transactionId)
                )
        ).inject(this);
    }

    /**
     * combineLatest emits only after every field has emitted once. RxTextView emits each field's
     * current text on subscribe, so the button state is set at once. The amount counts as valid
     * once it contains any digit, so "$0.00" passes. Errors are logged, and the subscription ends
     * with the lifecycle.
     */
    private void initializeValidators() {
        // The phone field is reformatted as the user types, so isValidPhoneNumber sees the
        // formatted text.
        lenderPhoneNumberEntry.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Submit is enabled only while every field holds valid input
        Observable.combineLatest(
                RxTextView.textChanges(lenderNameEntry).map(InputValidator::hasNonWhitespace),
                RxTextView.textChanges(lenderPhoneNumberEntry).map(InputValidator::isValidPhoneNumber),
                RxTextView.textChanges(accountNumberEntry).map(InputValidator::hasNonWhitespace),
                RxTextView.textChanges(amountOwedEntry).map(text -> !text.toString().replaceAll("[^\\d]", "").isEmpty()), (nameOk, phoneOk, accountNumberOk, amountOk) ->
                        nameOk && phoneOk && accountNumberOk && amountOk
        ).compose(bindToLifecycle()).subscribe(submitButton::setEnabled,
                e -> logError(e, breadcrumber));
    }

    /**
     * Turns the amount field into a cents-first currency entry. Each edit strips "$", ",", "/" and
     * ".", then reads the remaining digits as cents. For example, typing 1, 2, 5 gives "125", then
     * 1.25, then "$1.25" in a US locale; typing 0 next gives "1250", then "$12.50". The currency
     * format follows the default locale. If that format adds characters other than those four, the
     * parse fails and the cleaned text is shown unformatted.
     */
    private void initializeEditTexts() {
        // The raw input type only chooses the keyboard, a numeric phone pad. It leaves the field
        // able to show "$" and separators.
        amountOwedEntry.setRawInputType(InputType.TYPE_CLASS_PHONE);
        amountOwedEntry.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote. Comparing against it stops the watcher from
            // reacting to its own output.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher is detached while setText runs so the rewrite does not re-enter
                    // onTextChanged. It is re-added at the end.
                    amountOwedEntry.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[$,/.]", "");

                    String formatted = cleanString;
                    try {
                        // An empty cleaned string throws here. The cleaned text is then written
                        // back as is, so clearing the field leaves it empty.
                        double parsed = Double.parseDouble(cleanString);
                        NumberFormat formatter = NumberFormat.getCurrencyInstance();

                        // Typed digits are read as cents
                        double cents = parsed / 100;
                        formatted = formatter.format(cents);
                    } catch (NumberFormatException e) {
                    }

                    current = formatted;
                    amountOwedEntry.setText(formatted);
                    // setText replaces the whole text, so the caret is moved to the end and the
                    // next digit is appended.
                    amountOwedEntry.setSelection(amountOwedEntry.getText().length());
                    amountOwedEntry.addTextChangedListener(this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick(R.id.submit_button)
    void submit() {
        dismissKeyboard();
        String lenderName = lenderNameEntry.getText().toString();
        // The phone number is sent as digits only, dropping the watcher's formatting. For example,
        // "(555) 123-4567" becomes "5551234567".
        String lenderPhoneNumber = lenderPhoneNumberEntry.getText().toString().replaceAll("[^\\d]", "");
        String accountNumber = accountNumberEntry.getText().toString();
        // Only digits and the decimal point are kept. For example, "$1,234.50" parses to 1234.5, a
        // dollar value, because the watcher has already divided by 100. Submit is enabled only
        // when the amount holds a digit, so this string is not empty.
        double amountOwed = Double.parseDouble(amountOwedEntry.getText().toString().replaceAll("[^\\d.]", ""));

        // Each submit replaces the held Disposable. Results are observed on the main thread
        // because both callbacks update the UI, and the progress dialog opens on subscribe.
        disposable = viewModel.submitLienHolderInformation(lenderName, lenderPhoneNumber, accountNumber, amountOwed)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable d) -> showProgressDialog("Submitting lienholder information"))
                .subscribe(
                        () -> showProgressSuccessAndFinish(breadcrumber),
                        (t) -> showError(t, breadcrumber)
                );

    }

    @Override
    public void onDispose() {
        super.onDispose();

        // Cancels a submission that is still running when the fragment is disposed. It does
        // nothing if the submission finished or none was started.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Each help handler records its own analytics event, then shows a dismiss-only dialog built
     * from string resources.
     */
    @OnClick(R.id.tool_tip_phone)
    void showPhoneNumberHelp() {
        analyticsHub.track(TodosAnalyticsEvents.todoTitleLenderPhoneHelpClicked);
        new MaterialDialog.Builder(getContext())
                .title(R.string.lien_holder_contact_title)
                .content(R.string.lien_holder_contact_content)
                .positiveText(R.string.ok)
                .show();
    }

    @OnClick(R.id.tool_tip_account_number)
    void showAccountNumberHelp() {
        analyticsHub.track(TodosAnalyticsEvents.todoTitleLenderAccountNumberHelpClicked);
        new MaterialDialog.Builder(getContext())
                .title(R.string.lien_holder_account_title)
                .content(R.string.lien_holder_account_content)
                .positiveText(R.string.ok)
                .show();
    }

    @OnClick(R.id.tool_tip_amount_owed)
    void showAmountOwedHelp() {
        analyticsHub.track(TodosAnalyticsEvents.todoTitleLenderAccountOwedHelpClicked);
        new MaterialDialog.Builder(getContext())
                .title(R.string.lien_holder_amount_title)
                .content(R.string.lien_holder_amount_content)
                .positiveText(R.string.ok)
                .show();
    }
}
