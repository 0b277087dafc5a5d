package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

/**
 * Looks up the bank logo image, the account number text and the three KeyValueEditView rows of a
 * BankAccountView in the source view, each of which must exist with the expected type. It stores
 * them on the target's package-visible fields. unbind nulls all five fields and forgets the
 * target, and CallSuper obliges any overriding subclass to call it.
 */
public class BankAccountView_ViewBinding implements Unbinder {
    private BankAccountView target;

    @UiThread
    public BankAccountView_ViewBinding(BankAccountView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.imageBankLogo = Utils.findRequiredViewAsType(source, R.id.image_bank_logo, "field 'imageBankLogo'",
                ImageView.class);
        target.textAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_account_number, "field 'textAccountNumber'",
                TextView.class);
        target.keyValueBankName = Utils.findRequiredViewAsType(source, R.id.key_value_bank_name, "field 'keyValueBankName'",
                KeyValueEditView.class);
        target.keyValueAccountType = Utils.findRequiredViewAsType(source, R.id.key_value_account_type,
                "field 'keyValueAccountType'", KeyValueEditView.class);
        target.keyValueRouting = Utils.findRequiredViewAsType(source, R.id.key_value_routing, "field 'keyValueRouting'",
                KeyValueEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAccountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBankLogo = null;
        target.textAccountNumber = null;
        target.keyValueBankName = null;
        target.keyValueAccountType = null;
        target.keyValueRouting = null;
    }
}
