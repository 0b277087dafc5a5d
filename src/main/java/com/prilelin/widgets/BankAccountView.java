/*
 * Inflates a bank account card, binds its parts with ButterKnife and labels the three key/value
 * rows from string resources at construction. bindAccount then fills in the account number text,
 * bank name, account type and routing number. It also starts an asynchronous Glide load of the
 * bank logo, which shows the round bank icon while loading and on failure.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.BankAccount;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Composite view which displays fields for BankAccountView details.
 */
public class BankAccountView extends LinearLayout {
    @BindView(R.id.text_account_number)
    TextView textAccountNumber;

    @BindView(R.id.key_value_bank_name)
    KeyValueEditView keyValueBankName;

    @BindView(R.id.key_value_account_type)
    KeyValueEditView keyValueAccountType;

    @BindView(R.id.key_value_routing)
    KeyValueEditView keyValueRouting;

    @BindView(R.id.image_bank_logo)
    ImageView imageBankLogo;

    public BankAccountView(Context context) {
        this(context, null);
    }

    public BankAccountView(Context context, AttributeSet attrs) {
        // Both shorter constructors chain to the three-argument one, so initView runs once per
        // instance.
        this(context, attrs, 0);
    }

    public BankAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Populate BankAccountView views with the given bank account.
     *
     * @param bankUrl bank logo url
     */
    public void bindAccount(BankAccount bankAccount, String bankUrl) {
        // Load the bank logo into its image view
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.drawable.ic_circle_bank_logo)
                .error(R.drawable.ic_circle_bank_logo);
        // Glide ties the request to the context's lifecycle and replaces any earlier load pending
        // on the same image view, so repeated binds end on the latest logo.
        Glide.with(getContext()).load(bankUrl)
                .apply(imageOptions).into(imageBankLogo);

        textAccountNumber.setText(bankAccount.getAccountNumber());
        keyValueBankName.setValue(bankAccount.getBankName());
        // The account type is shown as its enum constant name, and a null type makes this line
        // throw.
        keyValueAccountType.setValue(bankAccount.getAccountType().name());
        keyValueRouting.setValue(bankAccount.getRoutingNumber());
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_bank_account, this);
        setBackgroundResource(R.color.brand_background);
        ButterKnife.bind(this);

        Resources resources = context.getResources();
        keyValueBankName.setKey(resources.getString(R.string.bank_account_name));
        keyValueAccountType.setKey(resources.getString(R.string.bank_account_type));
        keyValueRouting.setKey(resources.getString(R.string.bank_account_routing));
    }
}
