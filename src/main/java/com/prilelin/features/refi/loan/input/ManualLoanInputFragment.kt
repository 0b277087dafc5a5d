/*
 * Collects the details of a current loan through seven input fields and hands them to the view
 * model as one request on submit. Each field's stream replaces the held request with a copy
 * carrying that field's new value. The origination date is the exception: it is kept as a parsed
 * Date and written into the request, in short format, only on submit or on state save. On
 * recreation the saved request is read back before initView, which fills the fields from it, and
 * the submit button is hidden while the keyboard is showing.
 */
package com.prilelin.features.refi.loan.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.OnClick
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.BlinkerDateFormat
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.DateUtils
import com.prilelin.common.util.addTo
import com.prilelin.features.refi.OnViewCreatedListener
import com.prilelin.reusable.KeyboardVisibilityDetector
import com.prilelin.reusable.KeyboardVisibilityDetector.KeyboardListener
import com.prilelin.rxui.input.observeInputEvents
import com.prilelin.rxui.input.observeTextChanges
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.prilelin.ui.widgets.input.BlinkerDollarAmountEditText
import com.prilelin.ui.widgets.input.BlinkerMonthDayYearEditText
import com.prilelin.ui.widgets.input.BlinkerNumberOfMonthsEditText
import com.prilelin.ui.widgets.input.BlinkerPercentageEditText
import com.prilelin.ui.widgets.input.BlinkerSingleLineEditText
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject

class ManualLoanInputFragment : BaseRxFragment(), LifecycleTarget, KeyboardListener {
    @Inject
    lateinit var breadcrumber: Logger

    @BindView(R.id.edit_text_lender_name)
    lateinit var editTextLenderName: BlinkerSingleLineEditText

    @BindView(R.id.edit_text_loan_origination_date)
    lateinit var editTextOriginationDate: BlinkerMonthDayYearEditText

    @BindView(R.id.edit_text_monthly_payment)
    lateinit var editTextMonthlyPayment: BlinkerDollarAmountEditText

    @BindView(R.id.edit_text_rate)
    lateinit var editTextRate: BlinkerPercentageEditText

    @BindView(R.id.edit_text_current_balance)
    lateinit var editTextCurrentBalance: BlinkerDollarAmountEditText

    @BindView(R.id.edit_text_loan_amount)
    lateinit var editTextLoanAmount: BlinkerDollarAmountEditText

    @BindView(R.id.edit_text_term_months)
    lateinit var editTextTermMonths: BlinkerNumberOfMonthsEditText

    @BindView(R.id.button_add)
    lateinit var submitButton: BaseCtaButton

    @Inject
    lateinit var viewModel: ManualLoanInputViewModel

    /**
     * Parsed from whatever is typed in the date field; onSubmitClicked treats null with non-empty
     * text as an unparseable date and null with empty text as no date.
     */
    private var originationDate: Date? = null
    /**
     * Assigned at the start of onViewCreated, before initView and the subscriptions read it.
     */
    private lateinit var updateRefinanceCurrentLoanInfoRequest: UpdateRefinanceCurrentLoanInfoRequest

    private val disposables = CompositeDisposable()
    private val keyboardDetector = KeyboardVisibilityDetector()

    private var viewCreatedListener: OnViewCreatedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manual_loan_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before initView, which reads the request to refill the fields; on first
        // creation every field starts from a fresh request.
        updateRefinanceCurrentLoanInfoRequest = if (savedInstanceState == null) {
            UpdateRefinanceCurrentLoanInfoRequest()
        } else {
            savedInstanceState.getParcelable<UpdateRefinanceCurrentLoanInfoRequest>(KEY_UPDATE_REFI_REQUEST)
        }
        // The listener is told of the view before the fields are filled and before any streams are
        // subscribed.
        viewCreatedListener?.onViewCreated(view)
        keyboardDetector.startListening(view, this)
        initView()

        //wire up inputs
        editTextLenderName.observeTextChanges().subscribe({
            // Each emission swaps in a whole new copy, so the request always holds only the latest
            // text for each field.
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanInstitution = it.text
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextMonthlyPayment.observeInputEvents().subscribe({
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanPayment = it.text.toFloatOrNull()
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextRate.observeInputEvents().subscribe({
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanApr = it.text.toFloatOrNull()
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextCurrentBalance.observeInputEvents().subscribe({
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanBalance = it.text.toFloatOrNull()
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextLoanAmount.observeInputEvents().subscribe({
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanAmount = it.text.toFloatOrNull()
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextOriginationDate.observeTextChanges().subscribe({
            // The date stays outside the request while typing; the request's currentLoanDate is
            // only set in onSaveInstanceState and onSubmitClicked.
            originationDate = DateUtils.parseDateString(it.text)
            // Editing the date removes any message left by an earlier submit attempt.
            editTextOriginationDate.clearError()
            //we're going to fix the date format before we submit
        }, { logError(it, breadcrumber) }).addTo(disposables)

        editTextTermMonths.observeInputEvents().subscribe({
            // toIntOrNull gives null for text that is not a whole number, so the term counts as
            // missing at submit.
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanTerm = it.text.toIntOrNull()
            )
        }, { logError(it, breadcrumber) }).addTo(disposables)
    }

    private fun initView() {
        editTextLenderName.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanInstitution)

        // currentLoanDate is a string, empty when no date was saved; a non-empty value is in the
        // short format written by onSaveInstanceState, parsed back here and shown in US format.
        if (updateRefinanceCurrentLoanInfoRequest.currentLoanDate.isNotEmpty()) {
            val date = BlinkerDateFormat.from(updateRefinanceCurrentLoanInfoRequest.currentLoanDate)
            // Restoring the Date too keeps onSubmitClicked from seeing null even though the field
            // shows a date.
            originationDate = date
            editTextOriginationDate.setText(DateUtils.formatUsDate(date))
        } else {
            editTextOriginationDate.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanDate)
        }

        // The null checks leave a field blank instead of showing the text "null" for a value never
        // entered.
        if (updateRefinanceCurrentLoanInfoRequest.currentLoanPayment != null) {
            editTextMonthlyPayment.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanPayment.toString())
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanApr != null) {
            editTextRate.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanApr.toString())
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanBalance != null) {
            editTextCurrentBalance.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanBalance.toString())
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanAmount != null) {
            editTextLoanAmount.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanAmount.toString())
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanTerm != null) {
            editTextTermMonths.setText(updateRefinanceCurrentLoanInfoRequest.currentLoanTerm.toString())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the request, with the date typed so far, so onViewCreated can restore it after recreation.
        outState.putParcelable(KEY_UPDATE_REFI_REQUEST, updateRefinanceCurrentLoanInfoRequest.copy(
                currentLoanDate = originationDate?.let(BlinkerDateFormat::toShortFormat) ?: ""))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(R.string.loan_input_title)
    }

    override fun onResume() {
        super.onResume()
        showActionBarShadow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the keyboard callbacks, which change submitButton, a view that belongs to the view
        // being torn down.
        keyboardDetector.stopListening()
    }

    override fun onKeyboardShow() {
        // Hiding the button frees space while typing; onKeyboardHide brings it back.
        submitButton.visibility = View.GONE
    }

    override fun onKeyboardHide() {
        submitButton.visibility = View.VISIBLE
    }

    /**
     * Must be called before the view is created, since onViewCreated fires the listener only once.
     */
    fun setOnViewCreatedListener(onViewCreatedListener: OnViewCreatedListener) {
        viewCreatedListener = onViewCreatedListener
    }

    @OnClick(R.id.button_add)
    fun onSubmitClicked() {
        // Every check runs even after one fails, so all empty or invalid fields show their errors
        // at the same time.
        var hasError = false
        if (updateRefinanceCurrentLoanInfoRequest.currentLoanInstitution.isEmpty()) {
            editTextLenderName.error = getString(R.string.error_lender_name_empty)
            hasError = true
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanPayment == null) {
            editTextMonthlyPayment.error = getString(R.string.error_monthly_payment_empty)
            hasError = true
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanApr == null) {
            editTextRate.error = getString(R.string.error_apr_empty)
            hasError = true
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanBalance == null) {
            editTextCurrentBalance.error = getString(R.string.error_current_balance_empty)
            hasError = true
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanAmount == null) {
            editTextLoanAmount.error = getString(R.string.error_original_amount_empty)
            hasError = true
        }

        // Three cases: no text gives the empty message, text that failed to parse gives the
        // invalid message, and a parsed date not in the past gives the future-date message.
        if (originationDate == null) {
            if (editTextOriginationDate.text.isEmpty()) {
                editTextOriginationDate.error = getString(R.string.error_origination_date_empty)
            } else {
                editTextOriginationDate.error = getString(R.string.loan_origination_must_be_valid)
            }
            hasError = true
        } else if (!DateUtils.isInPast(originationDate)) {
            editTextOriginationDate.error = getString(R.string.loan_origination_must_not_be_future)
            hasError = true
        }

        if (updateRefinanceCurrentLoanInfoRequest.currentLoanTerm == null) {
            editTextTermMonths.setError(getString(R.string.error_term_empty))
            hasError = true
        }

        if (!hasError) {
            // Reaching this branch means the null check above passed, and only now is the Date
            // turned into the short string format the request carries.
            val date = BlinkerDateFormat.toShortFormat(originationDate!!)
            updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest.copy(
                    currentLoanDate = date
            )
            // The request is sent only when no check set hasError.
            viewModel.submit(updateRefinanceCurrentLoanInfoRequest)
        }
    }

    override fun onDispose() {
        super.onDispose()
        // Releases every subscription made in onViewCreated.
        disposables.dispose()
    }

    companion object {
        const val TAG = "ManualLoanInputFragment"
        /**
         * The bundle key shared by onSaveInstanceState and onViewCreated for the saved request.
         */
        private const val KEY_UPDATE_REFI_REQUEST = "key_update_refi_request"

        @JvmStatic
        fun newInstance(): ManualLoanInputFragment {
            return ManualLoanInputFragment()
        }
    }
}
