/*
 * Shows an add-or-edit form for one income entry and runs it in an MVI loop: render copies a
 * ViewState onto the widgets, and getIntents merges widget events into one stream of ViewIntents
 * for the injected view model. Spinner positions and incomeTypeList are matched by index, so the
 * entries set in onViewCreated must stay in the same order as that list. Text fields are written
 * only when their content differs from the state. A programmatic write would otherwise fire the
 * text-change streams and send the same value back as a fresh intent.
 */
package com.prilelin.features.income.fragments.addincome.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.prilelin.R
import com.prilelin.api.models.Income
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.MviFragment
import com.prilelin.rxui.input.InputObservablesKt
import com.prilelin.util.showInputError
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_income_form.*

class AddIncomeFormFragment : MviFragment<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>() {

    // Stays null until injection runs; getViewModel uses !!, so calling it before injection throws
    // a NullPointerException.
    @JvmField @Inject
    var viewModel: MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>? = null
    override fun getViewModel() = viewModel!!
    override fun getLayoutRes() = R.layout.fragment_add_income_form

    // Same order as the spinner entries; index 0 is the "select" placeholder
    private val incomeTypeList = listOf<Income.IncomeType>(
            Income.IncomeType.Other,
            Income.IncomeType.Alimony,
            Income.IncomeType.ChildSupport,
            Income.IncomeType.Disability,
            Income.IncomeType.Military,
            Income.IncomeType.Pension,
            Income.IncomeType.Rental,
            Income.IncomeType.SocialSecurity
    )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Both lists hold eight items, so a new income type has to go into both at the same
        // position. Otherwise a selection maps to the wrong type, or the index lookup in
        // getIncomeTypeChanged goes out of range.
        incomeTypeSpinner.entries = listOf(
                getString(R.string.select_additional_income),
                getString(R.string.income_type_alimony),
                getString(R.string.income_type_child_support),
                getString(R.string.income_type_disability),
                getString(R.string.income_type_military),
                getString(R.string.income_type_pension),
                getString(R.string.income_type_rental),
                getString(R.string.income_type_social_security)
        )

        // This is only the starting hint; every render replaces it to match the pay frequency.
        incomeAmountInputLayout.hint = getString(R.string.employment_monthly_income)
    }

    override fun render(viewState: AddIncomeFormMVI.ViewState) {
        val incomeType = viewState.income.incomeType
        // The legal notice appears only for Alimony and ChildSupport. INVISIBLE hides it but keeps
        // its space in the layout.
        if (incomeType == Income.IncomeType.Alimony || incomeType == Income.IncomeType.ChildSupport) {
            legalText.visibility = View.VISIBLE
        } else {
            legalText.visibility = View.INVISIBLE
        }
        // Add mode shows only the add button, and UpdateDelete mode shows update and delete. The
        // hidden buttons keep their layout space because they are made INVISIBLE.
        when (viewState.formState) {
            AddIncomeFormMVI.ViewState.FormState.Add -> {
                addButton.visibility = View.VISIBLE
                updateButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
            }
            AddIncomeFormMVI.ViewState.FormState.UpdateDelete -> {
                addButton.visibility = View.INVISIBLE
                updateButton.visibility = View.VISIBLE
                deleteButton.visibility = View.VISIBLE
            }
        }

        // The comparison keeps an identical value from being written back. A write would move the
        // cursor and emit another text change.
        if (startDateEditText.text.toString() != viewState.startDateText) {
            startDateEditText.setText(viewState.startDateText)
        }

        if (incomeAmount.text.toString() != viewState.incomeAmountText) {
            incomeAmount.setText(viewState.incomeAmountText)
            // After a programmatic write the caret moves to the end; for example, "1200" puts it
            // at position 4.
            incomeAmount.setSelection(viewState.incomeAmountText.length)
        }

        // Both radio buttons are set on every render, so the checked state always follows the view
        // state and not leftover widget state.
        when (viewState.income.payFrequency) {
            Income.Frequency.Monthly -> {
                radioAnnual.isChecked = false
                radioMonthly.isChecked = true
                incomeAmountInputLayout.hint = getString(R.string.employment_monthly_income)
            }
            Income.Frequency.Annual -> {
                radioAnnual.isChecked = true
                radioMonthly.isChecked = false
                incomeAmountInputLayout.hint = getString(R.string.employment_annual_income)
            }
        }

        // The spinner index is the type's position in incomeTypeList; for example, Pension gives 5
        // and Other gives 0.
        val indexForIncomeType = getIndexForIncomeType(viewState.income.incomeType)
        incomeTypeSpinner.setSelection(indexForIncomeType)

        // Other sits at index 0, so it shows as the empty placeholder with a hint rather than as a
        // chosen value. selectedView is null until the spinner is first laid out (a form restored
        // with its activity renders before that), and then nothing is set on it.
        if (indexForIncomeType == 0) {
            (incomeTypeSpinner.selectedView as TextView?)?.let {
                it.hint = getString(R.string.select_additional_income)
                it.text = ""
            }
        } else {
            (incomeTypeSpinner.selectedView as TextView?)?.hint = ""
        }

        // An empty string stands for no error in this call; the message string is passed only
        // while the flag is set.
        incomeAmount.showInputError(
                if (viewState.isIncomeErrorShowing) {
                    getString(R.string.employment_income_error)
                } else {
                    ""
                }
        )

        // The when covers all three DateFieldErrorType values, and None clears the error by
        // setting null.
        startDateEditText.error = when (viewState.startDateError) {
            AddIncomeFormMVI.ViewState.DateFieldErrorType.None -> null
            AddIncomeFormMVI.ViewState.DateFieldErrorType.Incomplete -> getString(R.string.employment_start_date_error)
            AddIncomeFormMVI.ViewState.DateFieldErrorType.Invalid -> getString(R.string.employment_start_date_invalid_error)
        }

        (incomeTypeSpinner.selectedView as TextView?)?.error =
                if (viewState.isIncomeTypeErrorShowing) {
                    ""
                } else {
                    // A null error clears the marker on the spinner's selected view. The empty
                    // string above marks the field with no message text. When selectedView is
                    // null, nothing is set.
                    null
                }
    }

    override fun getIntents(): Observable<AddIncomeFormMVI.ViewIntent> {
        // Every source is subscribed together, and intents reach the view model in the order the
        // events happen, not in argument order.
        return Observable.mergeArray(
                incomeAmountChanged(),
                this.getIncomeTypeChanged(),
                startDateChanged(),
                this.getMonthlyButtonClicked(),
                this.getAnnualButtonClicked(),
                this.getAddButtonClicked(),
                this.getUpdateButtonClicked(),
                this.getDeleteButtonClicked()
        )
    }

    private fun incomeAmountChanged(): Observable<AddIncomeFormMVI.ViewIntent.IncomeAmountChanged> {
        // Skip the initial value emitted on subscription
        return incomeAmount.textChanges()
                .skip(1)
                .map { text -> AddIncomeFormMVI.ViewIntent.IncomeAmountChanged(text.toString()) }
    }

    private fun startDateChanged(): Observable<AddIncomeFormMVI.ViewIntent.StartDateChanged> {
        // Each text value from observeTextChanges is unwrapped through its text property into a
        // StartDateChanged intent.
        return InputObservablesKt.observeTextChanges(startDateEditText)
                .map { text -> AddIncomeFormMVI.ViewIntent.StartDateChanged(text.text) }
    }

    private fun getIncomeTypeChanged(): Observable<AddIncomeFormMVI.ViewIntent> {
        // skip(1) drops the position that itemSelections emits on subscription.
        // distinctUntilChanged stops a repeat of the current position, such as render calling
        // setSelection again, from becoming an intent. A negative position, meaning nothing is
        // selected, maps to Other; position 2 maps to ChildSupport.
        return RxAdapterView.itemSelections(incomeTypeSpinner)
                .skip(1)
                .distinctUntilChanged()
                .map { position ->
                    if (position >= 0) {
                        AddIncomeFormMVI.ViewIntent.DropdownSelectionChanged(incomeTypeList[position])
                    } else {
                        AddIncomeFormMVI.ViewIntent.DropdownSelectionChanged(Income.IncomeType.Other)
                    }
                }
    }

    private fun getMonthlyButtonClicked(): Observable<AddIncomeFormMVI.ViewIntent> {
        // Every tap emits, even on a radio that is already checked; the view model gets
        // RadioMonthlySelected each time.
        return radioMonthly
                .clicks()
                .map { AddIncomeFormMVI.ViewIntent.RadioMonthlySelected }
    }

    private fun getAnnualButtonClicked(): Observable<AddIncomeFormMVI.ViewIntent> {
        return radioAnnual
                .clicks()
                .map { AddIncomeFormMVI.ViewIntent.RadioAnnualSelected }

    }

    private fun getAddButtonClicked(): Observable<AddIncomeFormMVI.ViewIntent> {
        // Add, update and delete taps carry no data; the view model works from its own state to
        // act on them.
        return addButton
                .clicks()
                .map { AddIncomeFormMVI.ViewIntent.AddClicked }
    }

    private fun getUpdateButtonClicked(): Observable<AddIncomeFormMVI.ViewIntent> {
        return updateButton
                .clicks()
                .map { AddIncomeFormMVI.ViewIntent.UpdateClicked }
    }

    private fun getDeleteButtonClicked(): Observable<AddIncomeFormMVI.ViewIntent> {
        return deleteButton
                .clicks()
                .map { AddIncomeFormMVI.ViewIntent.DeleteClicked }
    }

    private fun getIndexForIncomeType(type: Income.IncomeType): Int {
        // Returns -1 for a type that is not in the list.
        return incomeTypeList.indexOf(type)
    }

    companion object {
        /**
         * The simple class name, exposed as a static field for Java callers.
         */
        @JvmStatic
        val TAG: String = AddIncomeFormFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): AddIncomeFormFragment {
            // Takes no arguments, so the new fragment has no arguments bundle; the form's data
            // comes only from the view model's state.
            return AddIncomeFormFragment()
        }
    }
}
