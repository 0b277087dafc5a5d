/*
 * Binds the lienholder form's views to a fragment and wires its buttons. The constructor looks up
 * four text entries and the submit button by id and stores them in the fragment's fields. It gives
 * four buttons debouncing click listeners that call submit or one of three help methods on the
 * fragment. The clicked views are also kept here, so unbind can detach their listeners after the
 * fragment's fields are cleared. unbind works once; calling it again throws.
 */
package com.prilelin.features.todos.details.lien;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class LienholderInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private LienholderInformationFragment target;
    private View submitButtonView;
    private View phoneNumberHelpButtonView;
    private View accountNumberHelpButtonView;
    private View amountOwedHelpButtonView;

    @UiThread
    public LienholderInformationFragment_ViewBinding(final LienholderInformationFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if the id is missing from the layout or is not
        // an EditText, instead of leaving a null field.
        target.lenderNameEntry = Utils.findRequiredViewAsType(source, R.id.lender_name_entry, "field 'lenderNameEntry'", EditText.class);
        target.lenderPhoneNumberEntry = Utils.findRequiredViewAsType(source, R.id.lender_phone_number_entry, "field 'lenderPhoneNumberEntry'", EditText.class);
        target.accountNumberEntry = Utils.findRequiredViewAsType(source, R.id.account_number_entry, "field 'accountNumberEntry'", EditText.class);
        target.amountOwedEntry = Utils.findRequiredViewAsType(source, R.id.amount_owed_entry, "field 'amountOwedEntry'", EditText.class);
        // The submit button is both a field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submit'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", BaseCtaButton.class);
        // Kept here because unbind nulls target.submitButton but still has to reach the view to
        // remove its listener.
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        // The help buttons are bound for clicks only; the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.phone_number_help_button, "method 'showPhoneNumberHelp'");
        phoneNumberHelpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPhoneNumberHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_number_help_button, "method 'showAccountNumberHelp'");
        accountNumberHelpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAccountNumberHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.amount_owed_help_button, "method 'showAmountOwedHelp'");
        amountOwedHelpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAmountOwedHelp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LienholderInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lenderNameEntry = null;
        target.lenderPhoneNumberEntry = null;
        target.accountNumberEntry = null;
        target.amountOwedEntry = null;
        target.submitButton = null;

        // Removing the listeners drops the anonymous handlers, each of which holds the fragment as
        // target.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        phoneNumberHelpButtonView.setOnClickListener(null);
        phoneNumberHelpButtonView = null;
        accountNumberHelpButtonView.setOnClickListener(null);
        accountNumberHelpButtonView = null;
        amountOwedHelpButtonView.setOnClickListener(null);
        amountOwedHelpButtonView = null;
    }
}
