/*
 * Connects VerifyLoanDetailsFragment's view fields to an inflated layout. The constructor looks
 * each view up and stores it on the target, and unbind reverses this once by nulling every field
 * and dropping the target.
 */
package com.prilelin.features.refi.loan.verify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.api.R;
import com.prilelin.widgets.KeyValueTextView;

/**
 * Binds six views. title resolves through com.prilelin.api.R while the rest use com.prilelin.R, so
 * the layout's ids must match those classes.
 */
public final class VerifyLoanDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private VerifyLoanDetailsFragment target;


    @UiThread
    public VerifyLoanDetailsFragment_ViewBinding(VerifyLoanDetailsFragment target, View
            source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view is not of the requested
        // class, and it names the quoted field in the message, so a layout mismatch surfaces here
        // rather than at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.keyValueMonthlyPayment = Utils.findRequiredViewAsType(source, com.prilelin.R.id
                .key_value_monthly_payment, "field 'keyValueMonthlyPayment'", KeyValueTextView
                .class);
        target.keyValuePrincipleBalance = Utils.findRequiredViewAsType(source, com.prilelin.R.id
                .key_value_principle_balance, "field 'keyValuePrincipleBalance'",
                KeyValueTextView.class);
        target.keyValueLoanTerm = Utils.findRequiredViewAsType(source, com.prilelin.R.id
                .key_value_loan_term, "field 'keyValueLoanTerm'", KeyValueTextView.class);
        target.keyValueTermRemaining = Utils.findRequiredViewAsType(source, com.prilelin.R.id
                .key_value_term_remaining, "field 'keyValueTermRemaining'",
                KeyValueTextView.class);
        target.keyValueApr = Utils.findRequiredViewAsType(source, com.prilelin.R.id.key_value_apr,
                "field 'keyValueApr'", KeyValueTextView.class);
    }


    @Override
    public void unbind() {
        VerifyLoanDetailsFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.keyValueMonthlyPayment = null;
        target.keyValuePrincipleBalance = null;
        target.keyValueLoanTerm = null;
        target.keyValueTermRemaining = null;
        target.keyValueApr = null;
    }
}
