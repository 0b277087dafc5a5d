/*
 * Screen where the user enters the two micro-deposit amounts. A text watcher keeps each field as
 * "." followed by at most two digits, and a combined validator enables submit only while both
 * fields have non-whitespace text. Submit turns each entry into an integer and sends the pair to
 * the view model. Failures other than timeouts are counted in attempts, which survives recreation
 * through saved state: the first two show a retry dialog and the third shows a lockout dialog. A
 * help dialog shows the account's last four digits, fetched once and cached, and opens by itself
 * when the guidance pref reports that a month has passed.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.IntentFactory;
import com.prilelin.data.prefs.guidanceprefs.ConfirmMicroDepositGuidanceEventPref;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.util.EventTimeChecks;
import com.prilelin.util.InputValidator;

import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.widget.RxTextView;

public class ConfirmMicroDepositsFragment extends BaseRxFragment implements LifecycleTarget {

    /**
     * The hosting activity looks this fragment up by this tag.
     */
    public static final String TAG = ConfirmMicroDepositsFragment.class.getSimpleName();

    @Inject
    ConfirmMicroDepositGuidanceEventPref confirmMicroDepositGuidanceEventPref;

    private static final String KEY_ATTEMPTS = "key_attempts";

    @BindView(R.id.first_deposit_entry)
    EditText firstDepositEntry;

    @BindView(R.id.second_deposit_entry)
    EditText secondDepositEntry;

    @BindView(R.id.submit_button)
    BaseCtaButton submitButton;

    @Inject
    ConfirmMicroDepositsViewModel viewModel;

    @Inject
    Logger breadcrumber;

    @Inject
    AnalyticsTracker analyticsHub;

    /**
     * Count of failed non-timeout submits, from 0 to 2; showError stops incrementing once it
     * reaches 2.
     */
    private int attempts = 0;
    /**
     * Null until getLastFour first emits; once set, getHelpContent skips a new fetch.
     */
    private String lastFour;

    public static ConfirmMicroDepositsFragment newInstance() {
        return new ConfirmMicroDepositsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the help item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_micro_deposits, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh screen keeps 0; after recreation the earlier count is restored, so rotating does
        // not reset the lockout.
        if (savedInstanceState != null) {
            attempts = savedInstanceState.getInt(KEY_ATTEMPTS, 0);
        }
        initializeValidators();
        setTextWatcher(firstDepositEntry);
        setTextWatcher(secondDepositEntry);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.help_dark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            getHelpContent();
        }
        // Returns super's result even for help, so this method never reports the item as handled
        // itself.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getLastFour delivers the digits that getBankAccountLastFour requested; each emission
        // caches them and shows the help dialog.
        viewModel.getLastFour().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(this::showHelpDialog,
                        throwable -> logError(throwable, breadcrumber));

        // Errors from this stream go through showError too, so they also count toward attempts
        // unless they are timeouts.
        viewModel.getErrors().observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Throwable throwable) -> showError(throwable, breadcrumber),
                        throwable -> logError(throwable, breadcrumber));

        // After the help dialog shows, setLastEventToNow restarts the month, so the next automatic
        // showing waits another month. The lambda returns Unit.INSTANCE for the Kotlin function
        // type.
        EventTimeChecks.runIfMonthPassed(confirmMicroDepositGuidanceEventPref, () -> {
            getHelpContent();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ATTEMPTS, attempts);
    }

    @OnClick(R.id.submit_button)
    void confirmMicroDeposits() {
        analyticsHub.track(TodosAnalyticsEvents.todoMicrodepositsSubmitClicked);
        dismissKeyboard();

        // Dropping "$" and "." turns ".07" into "07", which parses to 7.
        String firstDeposit = firstDepositEntry.getText().toString().replaceAll("[$.]", "");
        String secondDeposit = secondDepositEntry.getText().toString().replaceAll("[$.]", "");

        // A single digit is read as tens: ".5" becomes "5", then "50", which parses to 50. An
        // empty entry becomes "0".
        if (firstDeposit.length() <= 1)
            firstDeposit = firstDeposit + "0";
        if (secondDeposit.length() <= 1)
            secondDeposit = secondDeposit + "0";

        int first = Integer.parseInt(firstDeposit);
        int second = Integer.parseInt(secondDeposit);

        // The progress dialog opens on subscribe. Success records analytics and finishes the
        // screen; failure records analytics and goes to showError, which updates attempts.
        viewModel.confirmMicroDeposits(first, second)
                .compose(bindToLifecycle().forCompletable())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showProgressDialog(getString(R.string.submitting)))
                .subscribe(() -> {
                    viewModel.fireAnalyticsConfirmMicrodepositsSuccess();
                    onMicrodepositConfirmed();
                }, (Throwable e) -> {
                    viewModel.fireAnalyticsConfirmMicrodepositsError();
                    showError(e, breadcrumber);
                });
    }

    @OnClick(R.id.button_help_deposits)
    void openHelpModal() {
        analyticsHub.track(TodosAnalyticsEvents.todoMicrodepositsHelpClicked);
        // Positive replaces the bank account; negative opens an email to support.
        new MaterialDialog.Builder(getContext())
                .title(R.string.verify_micro_deposits_not_found_title)
                .content(R.string.verify_micro_deposits_not_found_content)
                .positiveText(R.string.verify_micro_deposits_not_found_positive)
                .negativeText(R.string.verify_micro_deposits_not_found_negative)
                .onPositive((dialog, which) -> onAddNewBankAccountClicked())
                .onNegative((dialog, which) -> startActivity(IntentFactory.emailIntent(getString(R.string.support_email), getString(R.string.have_not_received_micro_deposits))))
                .show();
    }

    @Override
    public void showError(Throwable e, Logger bc) {
        // Timeouts use the base error handling and do not count as attempts.
        if (e instanceof TimeoutException) {
            super.showError(e, bc);
        } else if (attempts == 2) {
            dismissProgressDialog();
            new MaterialDialog.Builder(getContext())
                    .title(R.string.verify_micro_deposits_locked_out_title)
                    .content(R.string.verify_micro_deposits_locked_out_content)
                    .positiveText(R.string.ok)
                    .onPositive((dialog, which) -> getActivity().finish())
                    .negativeText(R.string.verify_micro_deposits_not_found_positive)
                    .onNegative((dialog, which) -> onAddNewBankAccountClicked())
                    .show();
        } else {
            attempts++;
            dismissProgressDialog();
            new MaterialDialog.Builder(getContext())
                    .title(R.string.verify_micro_deposits_attempt_failed_title)
                    .content(R.string.verify_micro_deposits_attempt_failed_content)
                    .positiveText(R.string.try_again)
                    .negativeText(R.string.verify_micro_deposits_not_found_positive)
                    .onNegative((dialog, which) -> onAddNewBankAccountClicked())
                    .onPositive((dialog, which) -> {
                        // Clearing both fields also disables submit through the validator before
                        // the user types again.
                        secondDepositEntry.setText("");
                        firstDepositEntry.setText("");
                        firstDepositEntry.setFocusableInTouchMode(true);
                        firstDepositEntry.requestFocus();
                    })
                    .show();
        }
    }

    private void initializeValidators() {
        // combineLatest emits only after both fields have emitted once. For example, "." with ".5"
        // gives true and true, so the button is enabled.
        Observable<Boolean> first = RxTextView.textChanges(firstDepositEntry).map(InputValidator::hasNonWhitespace);
        Observable<Boolean> second = RxTextView.textChanges(secondDepositEntry).map(InputValidator::hasNonWhitespace);

        Observable.combineLatest(first, second, (firstFilled, secondFilled) -> firstFilled && secondFilled)
                .compose(bindToLifecycle())
                .subscribe(submitButton::setEnabled, Throwable::printStackTrace);
    }

    private void getHelpContent() {
        // The first call only starts an asynchronous fetch, and the dialog appears when the
        // getLastFour subscription receives the digits. Later calls show the cached value at once.
        if (lastFour == null) {
            viewModel.getBankAccountLastFour();
        } else {
            showHelpDialog(lastFour);
        }
    }

    private void showHelpDialog(String lastFour) {
        this.lastFour = lastFour;
        confirmMicroDepositGuidanceEventPref.setLastEventToNow();
        new MaterialDialog.Builder(getContext())
                .title(R.string.confirm_microdeposits_guidance_title)
                .content(getString(R.string.confirm_microdeposits_guidance_content, lastFour))
                .positiveText(R.string.ok)
                .show();
    }

    private void onMicrodepositConfirmed() {
        // Leaves the progress display and closing of the screen to the base class.
        showProgressSuccessAndFinish(breadcrumber);
    }

    private void onAddNewBankAccountClicked() {
        // The active account is deleted before the verification flow starts. If the delete fails,
        // a toast is shown and the user stays on this screen.
        viewModel.deleteActiveBankAccount()
                .compose(bindToLifecycle().forCompletable())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> showProgressDialog(""))
                .subscribe(this::onDeleteBankAccountSuccess,
                        e -> showErrorWithToast(e, breadcrumber));
    }

    private void onDeleteBankAccountSuccess() {
        dismissProgressDialog();
        startActivity(BankVerificationFlowActivity.createIntent(getContext()));
        // Finishing the activity means Back from the verification flow does not return to this
        // screen.
        getActivity().finish();
    }

    private void setTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String microDepositInput = s.toString();
                // Text already starting with "." and no longer than three characters is left as
                // is. This also ends the second afterTextChanged call that setText below triggers.
                if (microDepositInput.length() > 0
                        && (microDepositInput.charAt(0) != '.' || microDepositInput.length() > 3)) {
                    // Example: "5" becomes ".5". After ".57", typing "8" gives ".578", which is
                    // cut to ".57", so a third digit is dropped. Pasting "1.23" becomes ".123" and
                    // then ".12".
                    microDepositInput = microDepositInput.replace(".", "");
                    microDepositInput = "." + microDepositInput;
                    if (microDepositInput.length() > 3) {
                        microDepositInput = microDepositInput.substring(0, 3);
                    }
                    editText.setText(microDepositInput);
                }
                // The rewritten text in both branches has the same length as microDepositInput, so
                // the caret always ends after the last character.
                Selection.setSelection(editText.getText(), microDepositInput.length());
            }
        });
    }

}
