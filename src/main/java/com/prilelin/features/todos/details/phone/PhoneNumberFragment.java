/*
 * Collects a phone number and submits it, closing the host activity on success. Once the view
 * exists, a formatting watcher and a validity stream are attached, and the stream toggles the
 * submit button on each edit. A click records an analytics event and passes the text to the
 * injected view model. The work runs on an io scheduler and the result is handled on the main
 * thread.
 */
package com.prilelin.features.todos.details.phone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.util.InputValidator;

import javax.inject.Inject;

public class PhoneNumberFragment extends BaseRxFragment implements LifecycleTarget {

    /**
     * Tag under which the host activity adds this fragment and later looks it up, so a recreated
     * activity reuses the instance.
     */
    public static final String TAG = "PhoneNumberFragment";

    @BindView(R.id.edit_text_phone_number)
    EditText editTextPhoneNumber;

    @BindView(R.id.submit_button)
    BaseCtaButton submitButton;

    @Inject
    PhoneNumberViewModel viewModel;
    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    Logger breadcrumber;

    public static PhoneNumberFragment newInstance() { return new PhoneNumberFragment(); }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run only once the views are bound, because initValidators dereferences both bound
        // fields.
        initValidators();
        editTextPhoneNumber.requestFocus();
    }

    @OnClick(R.id.submit_button)
    void updatePhoneNumber() {
        analyticsHub.track(TodosAnalyticsEvents.todoPhoneNumberSubmitClicked);

        // The text is sent as displayed, including any separators the formatting watcher inserted.
        viewModel.updatePhoneNumber(editTextPhoneNumber.getText().toString())
                 .compose(RxSchedulersKt.ioToMainTransformer())
                 .compose(bindToLifecycle())
                 .subscribe(this::onPhoneNumberUpdated,
                    throwable -> showErrorWithToast(throwable, breadcrumber));

    }

    /**
     * textChanges emits the current text on subscription, so the button state is set once right
     * away, then again on every edit, including edits made by the formatting watcher.
     */
    private void initValidators() {
        editTextPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // Enable the submit button only while the entered number is valid
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(editTextPhoneNumber)
            .map(InputValidator::isValidPhoneNumber)
            .compose(bindToLifecycle())
            .subscribe(submitButton::setEnabled, e -> logError(e, breadcrumber));
    }

    /**
     * Called on the main thread with the view model's result. True closes the host activity, and
     * false keeps the screen open with a toast so the user can try again.
     */
    private void onPhoneNumberUpdated(boolean success) {
        if (success) {
            getActivity().finish();
        } else {
            Toast.makeText(getActivity(), "Error updating phone number. Please try again", Toast
                                   .LENGTH_LONG)
                 .show();
        }
    }
}
