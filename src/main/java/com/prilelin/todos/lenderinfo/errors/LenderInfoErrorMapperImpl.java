/*
 * Validates the four lender fields of a LenderInfoState and builds a LenderInfoTodoErrors. Each
 * failing field gets its string-resource message and each passing field gets null. Name and
 * account number only need to be non-blank, while phone and amount must pass the
 * PhoneNumberFormatter and IncomeParser checks.
 */
package com.prilelin.todos.lenderinfo.errors;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.common.format.IncomeParser;
import com.prilelin.common.format.PhoneNumberFormatter;
import com.prilelin.todos.R;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;
import com.prilelin.todos.lenderinfo.state.LenderInfoTodoErrors;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LenderInfoErrorMapperImpl implements LenderInfoErrorMapper {

    private final StringProvider stringProvider;

    @Inject public LenderInfoErrorMapperImpl(@NotNull StringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }

    @Override public LenderInfoTodoErrors map(@NotNull LenderInfoState lenderInfoState) {
        Intrinsics.checkParameterIsNotNull(lenderInfoState, "state");
        // All four messages are looked up on every call, even for fields that pass.
        String nameError = stringProvider.getString(R.string.todo_lender_name_error);
        String phoneError = stringProvider.getString(R.string.todo_lender_phone_error);
        String accountError = stringProvider.getString(R.string.todo_lender_account_error);
        String amountError = stringProvider.getString(R.string.todo_lender_amount_error);

        // Arguments go in the order name, phone, account, amount. For example, a blank name with
        // valid phone, account and amount gives (nameError, null, null, null), so hasErrors is
        // true.
        return new LenderInfoTodoErrors(
                StringsKt.isBlank(lenderInfoState.getLenderName()) ? nameError : null,
                PhoneNumberFormatter.INSTANCE.isValidPhone(lenderInfoState.getPhoneNumber())
                        ? null : phoneError,
                StringsKt.isBlank(lenderInfoState.getAccountNumber()) ? accountError : null,
                IncomeParser.INSTANCE.isValidIncome(
                        lenderInfoState.getAmountOwed()) ? null : amountError

        );
    }
}
